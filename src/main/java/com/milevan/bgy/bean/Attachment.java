/*
 * Serializable record of one file attachment: its name, URL, MIME type and size as a float.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;

public class Attachment implements Serializable {
	
	public String name;
	public String url;
	public String mimeType;
	public float size;
	
}
