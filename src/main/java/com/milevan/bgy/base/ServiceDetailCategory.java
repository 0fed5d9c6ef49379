package com.milevan.bgy.base;

/** 服务详情类别
 */
public class ServiceDetailCategory {
    /**
     * Takes the next shared counter value when this class first initializes.
     */
    public final static int UNKNOW = AppConfig.enumCounter++;
}
