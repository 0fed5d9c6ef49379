/*
 * Holds one string key and its string value beside the code.
 */
package com.milevan.bgy.model;

public class PairResult extends BaseResponse {
    public String key;
    public String value;

    public PairResult(int code) {
        super(code);
    }
}
