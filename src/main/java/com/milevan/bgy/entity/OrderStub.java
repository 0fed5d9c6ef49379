/*
 * Declares an empty class with no fields or methods.
 */
package com.milevan.bgy.entity;

public class OrderStub {
}
