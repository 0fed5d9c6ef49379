/*
 * Serializable order line: quantity, product, price and discount, status and remark, a start and
 * end time held as strings, and the linked CartItem.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;

public class OrderLine implements Serializable {
	public int quantity;
	public ServiceProduct product;
	public String lineId;
	public float price;
	public float discount;
	public String color;
	public int status;
	public String remark;
	public String unit;
	public String startTime;
	public String endTime;
	public CartItem service;
}
