/*
 * Serializable pair of two strings, a name and its value, with no defaults.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;

public class NameValuePair implements Serializable {
	public String name;
	public String value;
}
