/*
 * Serializable label paired with an integer value.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;

public class ServiceEntry implements Serializable {
	public String label;
	public int value;
}
