/*
 * Name and value pair shown for a product; order sets its position through TagOrder.
 */
package com.milevan.bgy.goods.model;

import java.io.Serializable;

public class ProductTag implements Serializable {

	public String name;
	public String value;
	public int order;
}
