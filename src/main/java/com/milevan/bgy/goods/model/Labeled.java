/*
 * Contract for objects that expose a title and a subtitle text.
 */
package com.milevan.bgy.goods.model;

public interface Labeled {

	public String getTitle();

	public String getSubtitle();
}
