/*
 * Holds one page of booking records together with the settings used to query the list.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingPage implements Serializable {
	public int total;
	public int pageNo;
	public int pageSize;
	public ArrayList<BookingRecord> bookings;
	public String keyword;
	public int selectedStatus;
	public String sortField;

	/**
	 * Starts at page 1 with 10 per page, an empty list and status 0, so a first page can be
	 * requested at once.
	 */
	public BookingPage() {
		this.pageSize = 10;
		this.pageNo = 1;
		this.bookings = new ArrayList<BookingRecord>();
		this.selectedStatus = 0;
	}
}
