/*
 * Payment method code; Alipay, its single value, comes from AppConfig.enumCounter.
 */
package com.milevan.bgy.base;

/** 支付方式
 */
public class PayType {

    public final static int ALIPAY = AppConfig.enumCounter++;

}
