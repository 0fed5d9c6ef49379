/*
 * Three category kinds, each holding an integer code from 0 to 2 in declaration order; fromName
 * turns a constant's name back into the value.
 */
package com.milevan.bgy.entity;

public enum CategoryType {
	CommodityCategory(0),
	ServiceCategory(1),
	PaymentCategory(2);
	
	private int code;
	private CategoryType(int code) {
		this.code = code;
	}
	
	/**
	 * The match is exact and case-sensitive, so an unknown name returns null and a null name
	 * throws NullPointerException.
	 */
	public static CategoryType fromName(String name) {
		CategoryType type = null;
		if(name.equals("CommodityCategory")) 
			type =  CategoryType.CommodityCategory;
		else if(name.equals("ServiceCategory")) 
			type =  CategoryType.ServiceCategory;
		else if(name.equals("PaymentCategory")) 
			type =  CategoryType.PaymentCategory;
		return type;
	}
}
