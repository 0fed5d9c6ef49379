/*
 * Callback through which RadioService reports faults and exceptions.
 */
package com.milevan.bgy.service.radio;

public interface RadioErrorListener {
	public void onError(Exception ex);
}
