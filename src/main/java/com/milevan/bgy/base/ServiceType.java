/*
 * Service category codes drawn from the shared AppConfig.enumCounter, so they start at zero only
 * if this class initializes first.
 */
package com.milevan.bgy.base;

/** 服务类型
 */
public class ServiceType {
    /** 保洁服务 */
    public final static int CLEANING = AppConfig.enumCounter++;
    /** 维修服务 */
    public final static int REPAIR = AppConfig.enumCounter++;
    public final static int MOVING = AppConfig.enumCounter++;
    /** 园艺服务 */
    public final static int GARDENING = AppConfig.enumCounter++;
    public final static int INSPECTION = AppConfig.enumCounter++;
}
