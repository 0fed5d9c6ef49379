/*
 * Image attachment record: thumbnail and full URLs, float width and height, and a linked CartItem.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;

public class ReviewAttachment implements Serializable {
	public String thumbnailUrl;
	public String url;
	public float width;
	public float height;
	public CartItem service;
}
