/*
 * Product record with pricing, stock and images, plus a link back to its ServiceNode.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceProduct implements Serializable {
	public String productId;
	public String productName;
	public String category;
	public String specification;
	public String imageUrl;
	public float price;
	public float marketPrice;
	public String unit;
	public int stock;
	public String brand;
	public String remark;
	public ServiceNode node;
	public ArrayList<ProductImage> images = new ArrayList<ProductImage>();
	/**
	 * Quantity and checkedCount both start at 0 and images starts empty, so a new product carries
	 * no quantity.
	 */
	public int quantity = 0;
	public int checkedCount = 0;
}
