/*
 * Cart action codes taken in turn from the shared AppConfig.enumCounter.
 */
package com.milevan.bgy.base;

/** 购物车动作
 */
public class CartAction {

    public final static int ADD = AppConfig.enumCounter++;
    public final static int REMOVE = AppConfig.enumCounter++;

}
