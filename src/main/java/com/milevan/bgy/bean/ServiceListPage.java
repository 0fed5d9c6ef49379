/*
 * One page of RoadInfo items with a total, starting at page 1 with ten per page and an empty list.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceListPage implements Serializable {
	public int pageNo = 1;
	public int pageSize = 10;
	public int total;
	public ArrayList<RoadInfo> items = new ArrayList<RoadInfo>();
}
