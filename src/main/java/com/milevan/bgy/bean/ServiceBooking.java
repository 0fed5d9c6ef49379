/*
 * Serializable booking record: contact details, with the dates and creation time as strings, a
 * status code, paid and cancelable flags, and a price.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;

public class ServiceBooking implements Serializable {
	public String bookingId;
	public String title;
	public String startDate;
	public String remark;
	public String phone;
	public String contact;
	public String address;
	public int status;
	public boolean paid;
	public float price;
	public String createdTime;
	public boolean cancelable;
}
