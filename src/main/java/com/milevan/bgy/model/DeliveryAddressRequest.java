/*
 * Pairs a DeliveryAddress with the code inherited from BaseResponse, set by the caller.
 */
package com.milevan.bgy.model;

import com.milevan.bgy.bean.DeliveryAddress;

public class DeliveryAddressRequest extends BaseResponse {
    public DeliveryAddress address;

    public DeliveryAddressRequest(int code) {
        super(code);
    }
}
