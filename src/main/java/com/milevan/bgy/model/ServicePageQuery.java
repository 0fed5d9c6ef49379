/*
 * Carries page index, page size and a filter string beside the code.
 */
package com.milevan.bgy.model;

public class ServicePageQuery extends BaseResponse {
    public int pageIndex;
    public int pageSize;
    public String filter;

    public ServicePageQuery(int code) {
        super(code);
    }
}
