/*
 * Search result holding the keyword, a label and CartItem hits; the total starts at 0 and the list
 * starts empty.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceSearchResult implements Serializable {
	public int total = 0;
	public String keyword;
	public ArrayList<CartItem> items = new ArrayList<CartItem>();
	public String label;
}
