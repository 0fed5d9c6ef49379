/*
 * Carries a ServiceDetailGroup address; the protected constructor always sets code to zero.
 */
package com.milevan.bgy.model;

import com.milevan.bgy.bean.ServiceDetailGroup;

public class AddressResponse extends BaseResponse {
    public ServiceDetailGroup address;

    protected AddressResponse() {
        super(0);
    }
}
