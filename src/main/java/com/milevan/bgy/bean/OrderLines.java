/*
 * Holds a total and a list of CartItem lines; the constructor makes the list empty, never null.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderLines implements Serializable {

	public int total;
	public ArrayList<CartItem> lines;

	public OrderLines() {
		this.lines = new ArrayList<CartItem>();
	}
}
