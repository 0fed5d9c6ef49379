/*
 * Request kind codes for listing, creating and updating, drawn from AppConfig.enumCounter.
 */
package com.milevan.bgy.base;

public class RequestType {

    public final static int GET_LIST = AppConfig.enumCounter++;
    public final static int CREATE = AppConfig.enumCounter++;
    public final static int UPDATE = AppConfig.enumCounter++;
}
