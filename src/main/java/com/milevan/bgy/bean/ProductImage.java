/*
 * Serializable pair of an option id and an option name.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;

public class ProductImage implements Serializable {
	public String optionId;
	public String optionName;
}
