/*
 * Carries a filter string with page index and page size beside the code.
 */
package com.milevan.bgy.model;

public class FilterPageQuery extends BaseResponse {
    public String filter;
    public int pageIndex;
    public int pageSize;

    public FilterPageQuery(int code) {
        super(code);
    }
}
