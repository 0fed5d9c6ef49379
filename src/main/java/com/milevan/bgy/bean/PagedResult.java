/*
 * Paged list of Hotel items with totals; each new instance starts at page 1 with ten per page and
 * an empty list.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PagedResult implements Serializable {
	public int totalCount;
	public int totalPages;
	public int pageNo;
	public int pageSize;
	public ArrayList<Hotel> items;

	public PagedResult() {
		this.pageNo = 1;
		this.pageSize = 10;
		this.items = new ArrayList<Hotel>();
	}
}
