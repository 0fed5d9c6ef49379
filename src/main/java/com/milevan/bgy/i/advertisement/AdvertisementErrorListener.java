/*
 * Receives each SOAP fault or exception that AdvertisementService reports from a failed call.
 */
package com.milevan.bgy.i.advertisement;

public interface AdvertisementErrorListener {
	public void onError(Exception ex);
}
