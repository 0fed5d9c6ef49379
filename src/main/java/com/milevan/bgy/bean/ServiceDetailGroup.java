/*
 * Titled group of OrderLine items with an image; the constructor sets expanded to false, and the
 * list starts empty.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceDetailGroup implements Serializable {
	public String title;
	public String subtitle;
	public String imageUrl;
	public boolean expanded;
	public ArrayList<OrderLine> items = new ArrayList<OrderLine>();

	public ServiceDetailGroup() {
		this.expanded = false;
	}
}
