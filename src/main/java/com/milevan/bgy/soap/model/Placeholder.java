/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package com.milevan.bgy.soap.model;

public class Placeholder {
	}
