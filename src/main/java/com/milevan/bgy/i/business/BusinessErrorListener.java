/*
 * Receives each SOAP fault or exception that BusinessService reports from a failed call.
 */
package com.milevan.bgy.i.business;

public interface BusinessErrorListener {
	public void onError(Exception ex);
}
