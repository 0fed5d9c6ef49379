package com.milevan.bgy.bean;

import java.io.Serializable;

/**
 * One community camera, filled from a videodto by VideoListHandler. online is the only flag;
 * publicAccess is kept as text.
 */
public class CommunityVideo implements Serializable {
    public String id;
    public String name;
    public String category;
    public String type;
    public String location;
    public String ip;
    public String portNumber;
    public String logName;
    public String password;
    public boolean online;
    public String publicAccess;
    public String image;
    public String imageUrl;
    public String videoAddress;
    public String playUrl;
    public String mp4Uri;
    public String oggUri;
}
