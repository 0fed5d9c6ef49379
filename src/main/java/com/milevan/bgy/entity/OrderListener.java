/*
 * Callbacks an OrderService reports to: onError for faults and exceptions, and onStart, onFinish
 * and onResult around the asynchronous disable.
 */
package com.milevan.bgy.entity;

public interface OrderListener {
	void onStart();
    void onError(Exception exception);
    void onResult(String messageName, Object result);
    void onFinish();
}
