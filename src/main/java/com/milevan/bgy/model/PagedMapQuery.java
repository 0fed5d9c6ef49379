/*
 * Carries a page window, a filter, and a HashMap of extra string parameters keyed by name.
 */
package com.milevan.bgy.model;

import java.util.HashMap;

public class PagedMapQuery extends BaseResponse {
    public int pageIndex;
    public int pageSize;
    public String filter;
    public HashMap<String, String> params;

    public PagedMapQuery(int code) {
        super(code);
    }
}
