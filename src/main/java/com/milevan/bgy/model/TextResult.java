/*
 * Holds one text string; the protected constructor always sets code to zero.
 */
package com.milevan.bgy.model;

public class TextResult extends BaseResponse {
    public String text;

    protected TextResult() {
        super(0);
    }
}
