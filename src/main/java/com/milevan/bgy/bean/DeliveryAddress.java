package com.milevan.bgy.bean;

import java.io.Serializable;

/**
 * A delivery address: filled from a DeliveryAddressDto by DeliveryAddressXmlHandler, from the
 * default_delivery table by AddressDbHelper, or from the edit form; sent by DeliveryAddressService.
 * Every field starts out null.
 */
public class DeliveryAddress implements Serializable {
    public String id;
    public String addressId;
    public String name;
    public String tel;
    public String phone;
    public String mobile;
    public String email;
    public String province;
    public String city;
    public String district;
    public String region;
    public String street;
    public String address;
    public String zip;
}
