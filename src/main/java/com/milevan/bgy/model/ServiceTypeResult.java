/*
 * Holds a single type name string beside the code the caller supplies.
 */
package com.milevan.bgy.model;

public class ServiceTypeResult extends BaseResponse {
    public String typeName;

    public ServiceTypeResult(int code) {
        super(code);
    }
}
