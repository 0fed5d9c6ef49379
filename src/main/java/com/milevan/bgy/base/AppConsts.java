package com.milevan.bgy.base;

/** 消息列表
 */
public class AppConsts {
    /**
     * Task priorities that tell the butler screens which of their list loads has finished. Both
     * come from the shared counter, so they differ from each other.
     */
    public final static int MESSAGE_LIST_REPAIR_ORDERS_COMPLETED = AppConfig.enumCounter++;
    public final static int MESSAGE_LIST_SHUTTLE_ORDERS_COMPLETED = AppConfig.enumCounter++;
}
