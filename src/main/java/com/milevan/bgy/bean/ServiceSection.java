/*
 * Titled section of ServiceEntry values; the constructor creates the entry list, so it is never
 * null after construction.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceSection implements Serializable {
	public String title;
	public ArrayList<ServiceEntry> entries;

	public ServiceSection() {
		entries = new ArrayList<ServiceEntry>();
	}
}
