/*
 * Carries a page window, a filter and a service type id kept as a string.
 */
package com.milevan.bgy.model;

public class ServiceTypeQuery extends BaseResponse {
    public int pageIndex;
    public int pageSize;
    public String filter;
    public String serviceTypeId;

    public ServiceTypeQuery(int code) {
        super(code);
    }
}
