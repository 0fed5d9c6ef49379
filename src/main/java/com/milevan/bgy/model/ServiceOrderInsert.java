/*
 * Pairs a ServiceDetailGroup address with an OrderLine, the same two inputs
 * ServiceOrderService.insertServiceOrder takes.
 */
package com.milevan.bgy.model;

import com.milevan.bgy.bean.OrderLine;
import com.milevan.bgy.bean.ServiceDetailGroup;

public class ServiceOrderInsert extends BaseResponse {
    public ServiceDetailGroup address;
    public OrderLine order;

    public ServiceOrderInsert(int code) {
        super(code);
    }
}
