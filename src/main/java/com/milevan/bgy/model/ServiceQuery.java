/*
 * Holds service id, quantity, date and time; the protected constructor fixes code at zero.
 */
package com.milevan.bgy.model;

public class ServiceQuery extends BaseResponse {
    public int serviceId;
    public int quantity;
    public String date;
    public String time;

    protected ServiceQuery() {
        super(0);
    }
}
