package com.milevan.bgy.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One rental house, filled from a housedto by HouseXmlHandler; its pictures come from DocumentDto
 * elements into documents, which images and pictures name as well. area is parsed as a float and
 * houseAge as an int; the rest is text.
 */
public class BookingRecord implements Serializable {
    public String id;
    public String title;
    public String subtitle;
    public String name;
    public String type;
    public String status;
    public String agentType;
    public String houseType;
    public String houseStructure;
    public String price;
    public float area;
    public String floor;
    public int houseAge;
    public String facilities;
    public String facilitiesString;
    public String characteristicString;
    public String householdAppliances;
    public String propertyManagementName;
    public String region;
    public String cityName;
    public String street;
    public String address;
    public String contact;
    public String tel;
    public String phone;
    public String email;
    public String description;
    public ArrayList<ProductImage> documents = new ArrayList<ProductImage>();
    public ArrayList<ProductImage> images = documents;
    public ArrayList<ProductImage> pictures = documents;
}
