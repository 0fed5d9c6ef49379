/*
 * Carries a page window, a filter string, and int type, region and store ids beside the code.
 */
package com.milevan.bgy.model;

public class ExtendedPageQuery extends BaseResponse {
    public int pageIndex;
    public int pageSize;
    public String filter;
    public int typeId;
    public int regionId;
    public int storeId;

    public ExtendedPageQuery(int code) {
        super(code);
    }
}
