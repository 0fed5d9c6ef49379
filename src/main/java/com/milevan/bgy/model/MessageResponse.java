/*
 * Holds one message string next to the code its caller passes in.
 */
package com.milevan.bgy.model;

public class MessageResponse extends BaseResponse {
    public String message;

    public MessageResponse(int code) {
        super(code);
    }
}
