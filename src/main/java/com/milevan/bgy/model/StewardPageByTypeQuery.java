/*
 * Carries a page window, a filter, an int region id and a string service type id.
 */
package com.milevan.bgy.model;

public class StewardPageByTypeQuery extends BaseResponse {
    public int pageIndex;
    public int pageSize;
    public String filter;
    public int regionId;
    public String serviceTypeId;

    public StewardPageByTypeQuery(int code) {
        super(code);
    }
}
