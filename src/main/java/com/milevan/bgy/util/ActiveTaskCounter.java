/*
 * Both methods synchronize on the class, so concurrent increments and decrements on the static
 * count are not lost.
 */
package com.milevan.bgy.util;

/**
 * 计数器,原子操作
 *
 */
public final class ActiveTaskCounter {
    private static int activeCount = 0;

    /**
     * 增加计数
     */
    public static synchronized void increment() {
        activeCount++;
    }

    /**
     * 减少计数
     */
    public static synchronized void decrement() {
        activeCount--;
    }

}
