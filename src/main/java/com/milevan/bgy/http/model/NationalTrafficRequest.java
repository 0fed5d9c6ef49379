package com.milevan.bgy.http.model;

import com.milevan.bgy.model.PagingQuery;

/**
 * The nationwide road-info request: a PagingQuery, which ListFetchTask reads for code 0.
 */
public class NationalTrafficRequest extends PagingQuery {

    public NationalTrafficRequest(int code) {
        super(code);
    }
}
