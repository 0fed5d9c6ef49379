/*
 * Category with an id and name, a list of CommunityVideo services, and a selected index that
 * starts at the first entry, 0.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceCategory implements Serializable {
	public int categoryId;
	public String categoryName;
	public int selectedIndex = 0;
	public ArrayList<CommunityVideo> services = new ArrayList<CommunityVideo>();
}
