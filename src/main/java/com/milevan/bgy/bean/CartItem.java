package com.milevan.bgy.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An owner service (a steward, housekeeping or shuttle service) as a list item, a booking and a
 * cart row. OwnerServiceXmlHandler and ServiceOrderHandler fill it from an OwnerServiceDto: its
 * pictures from DocumentDto elements into documents, its price items from OwnerServiceItemDto
 * elements into serviceItems (size holds the price, url the unit). images and statusText name the
 * documents list, attachments and prices the serviceItems list. CartDbHelper fills the good*
 * fields, img, serviceDate and serviceTime from the cart table.
 */
public class CartItem implements Serializable {
    public String id;
    public String serviceId;
    public String goodId;
    public String name;
    public String title;
    public String goodName;
    public String summary;
    public String description;
    public String remark;
    public String address;
    public String serviceType;
    public String serviceChildType;
    public String serviceLocation;
    public int chargeStandard;
    public float price;
    public float goodPrice;
    public int quantity;
    public int count;
    public int goodCount;
    public String date;
    public String serviceDate;
    public String time;
    public String serviceTime;
    public boolean pushImageFlag;
    public String bgImage;
    public String img;
    public String imagePath;
    public String imageUrl;
    public ArrayList<ProductImage> documents = new ArrayList<ProductImage>();
    public ArrayList<ProductImage> images = documents;
    public ArrayList<ProductImage> statusText = documents;
    public ArrayList<Attachment> serviceItems = new ArrayList<Attachment>();
    public ArrayList<Attachment> attachments = serviceItems;
    public ArrayList<Attachment> prices = serviceItems;
}
