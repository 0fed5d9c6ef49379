/*
 * Payment status codes for unpaid, paying, paid and refunded, each taken from
 * AppConfig.enumCounter at class initialization.
 */
package com.milevan.bgy.base;

/** 支付状态
 */
public class PaymentStatus {

    public final static int UNPAID = AppConfig.enumCounter++;
    public final static int PAYING = AppConfig.enumCounter++;
    public final static int PAID = AppConfig.enumCounter++;
    public final static int REFUNDED = AppConfig.enumCounter++;

}
