/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.milevan.bgy.model;

public class DataHolder {
}
