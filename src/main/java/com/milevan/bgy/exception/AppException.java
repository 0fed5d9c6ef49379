/*
 * Checked exception type that adds no fields or constructors of its own.
 */
package com.milevan.bgy.exception;

public class AppException extends Exception {
}
