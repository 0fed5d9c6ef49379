/*
 * Holds one string value; the protected constructor always sets code to zero.
 */
package com.milevan.bgy.model;

public class StringValueResult extends BaseResponse {
    public String value;

    protected StringValueResult() {
        super(0);
    }
}
