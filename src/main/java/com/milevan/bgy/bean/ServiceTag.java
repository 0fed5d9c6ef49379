/*
 * Serializable pair of a tag id and a tag name.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;

public class ServiceTag implements Serializable {
	public String tagId;
	public String tagName;
}
