/*
 * Single-method callback that receives the exception of a failed operation.
 */
package com.milevan.bgy.intelligent;

/**
 * 异常处理接口
 *
 */
public interface ExceptionHandler {
	public void onFailure(Exception e);
}
