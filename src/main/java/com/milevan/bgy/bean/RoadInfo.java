package com.milevan.bgy.bean;

import java.io.Serializable;

/**
 * One road condition report, filled from a RoadInfoDto by RoadInfoXmlHandler. number is the only
 * numeric field; every string starts out null.
 */
public class RoadInfo implements Serializable {
    public String id;
    public String roadInfoId;
    public String roadName;
    public String roadNumber;
    public int number;
    public String province;
    public String abnormalReason;
    public String reason;
    public String blockRoad;
    public String blockTime;
    public String createTime;
    public String publishTime;
    public String time;
    public String expectRecoveryTime;
    public String realityRecoveryTime;
    public String trafficTips;
}
