/*
 * Two delivery modes with codes 0 and 1; fromName returns null for any string other than the two
 * exact constant names.
 */
package com.milevan.bgy.entity;

public enum DeliveryMode {
	Trader(0),
	FullDelivery(1);
	
	private int code;
	private DeliveryMode(int code) {
		this.code = code;
	}

	public static DeliveryMode fromName(String name) {
		DeliveryMode mode = null;
		if(name.equals("Trader")) mode = DeliveryMode.Trader;
		else if(name.equals("FullDelivery")) mode = DeliveryMode.FullDelivery;
		return mode;
	}
}
