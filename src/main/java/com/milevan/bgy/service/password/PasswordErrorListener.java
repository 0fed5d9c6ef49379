/*
 * Callback through which ChangePasswordService reports faults and exceptions.
 */
package com.milevan.bgy.service.password;

public interface PasswordErrorListener {
	public void onError(Exception ex);
}
