/*
 * Comment record that can hold attachments and nested replies of its own type, so comments form a
 * tree.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceComment implements Serializable {
	public String commentId;
	public String author;
	public String content;
	public float rating;
	public float score;
	public String createdTime;
	public String reply;
	public String avatar;
	public int likeCount;
	public ArrayList<ReviewAttachment> attachments = new ArrayList<ReviewAttachment>();
	public ArrayList<ServiceComment> replies = new ArrayList<ServiceComment>();
	public boolean anonymous;
	/**
	 * Paging starts at page 1 with 20 per page, and both lists start empty rather than null.
	 */
	public int pageNo = 1;
	public int pageSize = 20;
}
