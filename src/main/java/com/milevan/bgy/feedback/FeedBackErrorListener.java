/*
 * Callback through which the feedback service reports failed calls, including SOAP faults.
 */
package com.milevan.bgy.feedback;

/**
 * 接口 - 反馈信息
 */
public abstract interface FeedBackErrorListener {
	public abstract void onError(Exception ex);
}
