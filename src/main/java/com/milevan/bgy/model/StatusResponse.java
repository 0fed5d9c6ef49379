/*
 * Holds a status string beside the code the caller supplies.
 */
package com.milevan.bgy.model;

public class StatusResponse extends BaseResponse {
    public String status;

    public StatusResponse(int code) {
        super(code);
    }
}
