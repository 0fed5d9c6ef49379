/*
 * Sort mode codes for default, ascending price, descending price and sales, taken from
 * AppConfig.enumCounter.
 */
package com.milevan.bgy.base;

/** 排序模式
 */
public class SortType {

    public final static int DEFAULT = AppConfig.enumCounter++;
    public final static int PRICE_ASC = AppConfig.enumCounter++;
    public final static int PRICE_DESC = AppConfig.enumCounter++;
    public final static int SALES = AppConfig.enumCounter++;

}
