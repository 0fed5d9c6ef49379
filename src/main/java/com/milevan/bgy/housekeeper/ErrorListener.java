/*
 * Callback that HouseKeeperQuery hands a SOAP fault or exception to.
 */
package com.milevan.bgy.housekeeper;

public interface ErrorListener {
	public void onError(Exception e);
}
