/*
 * Turns a Banner into a display item. Both URLs are trimmed and have backslashes turned into
 * slashes, and the link type text picks a numeric type that decides whether linkParameter becomes
 * targetId.
 */
package com.milevan.bgy.goods.model;

import android.text.TextUtils;

import com.milevan.bgy.soap.model.Banner;

import java.io.Serializable;

public class ContentItem implements Serializable {

	public String code;
	public String title;
	public int sortOrder;
	public String imageUrl;
	public String linkUrl;
	public int type;
	public String targetId;
	public String targetName;

	public ContentItem() {
	}

	public ContentItem(Banner item) {
		if (item != null) {
			this.code = item.id;
			this.title = item.title;
			this.sortOrder = item.index;
			// Example: img\a.png with surrounding spaces becomes img/a.png; an empty or null URL
			// leaves the field null.
			if (!TextUtils.isEmpty(item.adUrl))
				this.imageUrl = item.adUrl.trim().replaceAll("\\\\", "/");

			if (!TextUtils.isEmpty(item.url))
				this.linkUrl = item.url.trim().replaceAll("\\\\", "/");

			// Types 1 and 2 both take linkParameter as targetId; types 3 and 0 clear it.
			this.type = parseType(item.linkType);
			if (this.type == 1) {
				this.targetId = item.linkParameter;
			} else if (this.type == 2) {
				this.targetId = item. linkParameter;
			} else {
				this.targetId = null;
				this.targetName = null;
			}
		}
	}

	/**
	 * All whitespace is removed before a case-sensitive match, so "Goods Type" gives 2; empty or
	 * unknown text gives 0.
	 */
	private int parseType(String linkType) {
		if (!TextUtils.isEmpty(linkType)) {
			String value = stripSpaces(linkType);
			if ("GoodsType".equals(value)) {
				return 2;
			} else if ("Goods".equals(value)) {
				return 1;
			} else if ("Link".equals(value)) {
				return 3;
			}
		}
		return 0;
	}

	private String stripSpaces(String baseInput) {
		return null == baseInput ? "" : baseInput.replaceAll("\\s*", "");
	}
}
