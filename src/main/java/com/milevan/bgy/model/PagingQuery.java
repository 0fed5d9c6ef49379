/*
 * Carries only a page index and page size beside the inherited code.
 */
package com.milevan.bgy.model;

public class PagingQuery extends BaseResponse {
    public int pageIndex;
    public int pageSize;

    public PagingQuery(int code) {
        super(code);
    }
}
