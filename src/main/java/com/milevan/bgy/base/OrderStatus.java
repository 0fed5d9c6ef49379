/*
 * Order status codes numbered in declaration order from the shared AppConfig.enumCounter at class
 * initialization.
 */
package com.milevan.bgy.base;

/** 订单状态
 */
public class OrderStatus {

    public final static int PENDING = AppConfig.enumCounter++;
    public final static int PAID = AppConfig.enumCounter++;
    public final static int SHIPPED = AppConfig.enumCounter++;
    public final static int COMPLETED = AppConfig.enumCounter++;

}
