/*
 * Process-wide static list scroll position, offset and scale, all zero at start.
 */
package com.milevan.bgy.base;

public class ListState {

    /* 滚动位置 */
    public static int position = 0;
    /* 偏移量 */
    public static int offset = 0;
    /* 缩放比例 */
    public static float scale = 0;

}
