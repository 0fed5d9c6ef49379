/*
 * Grid, list and card display mode codes drawn from AppConfig.enumCounter.
 */
package com.milevan.bgy.base;

/** 列表类型
 */
public class ListMode {

    public final static int GRID = AppConfig.enumCounter++;
    public final static int LIST = AppConfig.enumCounter++;
    public final static int CARD = AppConfig.enumCounter++;

}
