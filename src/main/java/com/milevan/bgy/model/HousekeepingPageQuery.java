/*
 * Carries page index and size, a filter, and service type and region ids held as strings.
 */
package com.milevan.bgy.model;

public class HousekeepingPageQuery extends BaseResponse {
    public int pageIndex;
    public int pageSize;
    public String filter;
    public String serviceTypeId;
    public String regionId;

    public HousekeepingPageQuery(int code) {
        super(code);
    }
}
