/*
 * Share channel code; WeChat, its only value, comes from AppConfig.enumCounter.
 */
package com.milevan.bgy.base;

public class ShareChannel {

    public final static int WECHAT = AppConfig.enumCounter++;

}
