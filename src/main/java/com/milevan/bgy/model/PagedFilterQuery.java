/*
 * Carries page index, page size and a filter string beside the code.
 */
package com.milevan.bgy.model;

public class PagedFilterQuery extends BaseResponse {
    public int pageIndex;
    public int pageSize;
    public String filter;

    public PagedFilterQuery(int code) {
        super(code);
    }
}
