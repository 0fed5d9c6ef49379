/*
 * Catalog node that nests other catalogs under children and lists OrderLine products; both lists
 * start empty.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceCatalog implements Serializable {
	public String catalogId;
	public String catalogName;
	public String code;
	public String description;
	public String iconUrl;
	/**
	 * Paging defaults are page 1 with 50 per page, unlike the 10 used by BookingPage.
	 */
	public int pageNo = 1;
	public int pageSize = 50;
	public ArrayList<ServiceCatalog> children = new ArrayList<ServiceCatalog>();
	public boolean enabled;
	public ArrayList<OrderLine> products = new ArrayList<OrderLine>();
	public int sales;
	public float score;
}
