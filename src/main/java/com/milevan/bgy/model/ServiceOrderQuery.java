/*
 * Carries a page window, a filter and a remark string beside the caller-given code.
 */
package com.milevan.bgy.model;

public class ServiceOrderQuery extends BaseResponse {
    public int pageIndex;
    public int pageSize;
    public String filter;
    public String remark;

    public ServiceOrderQuery(int code) {
        super(code);
    }
}
