package com.milevan.bgy.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One hotel, filled from a hoteldto by HotelXmlHandler: its images from DocumentDto elements and
 * its rooms from HotelRoomDto elements. Both lists start empty; pics is the images list under the
 * name the photo screens use.
 */
public class Hotel implements Serializable {
    public String hotelId;
    public String name;
    public String description;
    public String hotelDetail;
    public String address;
    public String addressStreet;
    public String addressTel;
    public String addressZipcode;
    public String phone;
    public String cityId;
    public String cityName;
    public int level;
    public String levelStr;
    public int rating;
    public float basePrice;
    public float price;
    public String providerId;
    public String providerName;
    public String facilities;
    public String guestRooms;
    public String serviceItem;
    public String around;
    public String aroundInfo;
    public String airdromeName;
    public String airdromeDistance;
    public String airdromeMethod;
    public String railwayStationName;
    public String railwayStationDistance;
    public String railwayStationMethod;
    public String downtownName;
    public String downtownDistance;
    public String downtownMethod;
    public String image;
    public String imageUrl;
    public boolean pushImageFlag;
    public String bgPushImage;
    public ArrayList<ProductImage> images = new ArrayList<ProductImage>();
    public ArrayList<ProductImage> pics = images;
    public ArrayList<ServiceBooking> rooms = new ArrayList<ServiceBooking>();
}
