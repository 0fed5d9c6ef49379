package com.milevan.bgy.http.model;

import com.milevan.bgy.model.ServicePageQuery;

/**
 * The road-info request for one province: a ServicePageQuery, which ListFetchTask reads for code
 * 1, sending its filter (the province).
 */
public class ProvinceTrafficRequest extends ServicePageQuery {

    public ProvinceTrafficRequest(int code) {
        super(code);
    }
}
