/*
 * Contract for objects that expose a name and a description text.
 */
package com.milevan.bgy.goods.model;

public interface Described {

	public String getName();

	public String getDescription();
}
