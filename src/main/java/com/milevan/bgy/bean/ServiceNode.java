/*
 * Tree node: subNodes and siblings link it to other nodes, and items holds the node's
 * ServiceProducts.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceNode implements Serializable {
	public String nodeId;
	public String nodeName;
	public String description;
	public String iconUrl;
	public int level;
	public ArrayList<ServiceNode> subNodes = new ArrayList<ServiceNode>();
	public ArrayList<ServiceProduct> items = new ArrayList<ServiceProduct>();
	public boolean expanded;
	/**
	 * The offset starts at 0 and paging at page 1 with 10 per page; all three lists start empty,
	 * so callers can add to them at once.
	 */
	public int offset = 0;
	public int sortOrder;
	public int pageNo = 1;
	public int pageSize = 10;
	public ArrayList<ServiceNode> siblings = new ArrayList<ServiceNode>();
}
