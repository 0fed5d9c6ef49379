/*
 * Callback through which UserLoginService reports faults and exceptions.
 */
package com.milevan.bgy.service.user;

public interface UserErrorListener {
	public void onError(Exception ex);
}
