/*
 * Holds the public int code that each subclass must set through this constructor.
 */
package com.milevan.bgy.model;

public class BaseResponse {
    public int code;

    public BaseResponse(int code) {
        this.code = code;
    }

}
