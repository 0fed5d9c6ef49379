/*
 * Search filter that, unlike its neighbours, is not Serializable; the constructor sets the texts
 * to null and selectedId to -1 rather than 0.
 */
package com.milevan.bgy.bean;

public class ServiceFilter {
	public String keyword;
	public String startDate;
	public int selectedId;
	public String endDate;

	public ServiceFilter() {
		this.keyword = null;
		this.startDate = null;
		this.endDate = null;
		this.selectedId = -1;
	}
}
