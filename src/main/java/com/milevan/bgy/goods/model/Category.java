/*
 * Holds one category node read from a GoodsTypeInfo, plus a children list that
 * CategoryGroup.buildTree fills when it folds a flat list into a tree.
 */
package com.milevan.bgy.goods.model;

import com.milevan.bgy.soap.model.GoodsTypeInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable {

	public String code;
	public String name;
	public String parentCode;
	public String summary;
	public String alias;
	public String iconUrl;
	public boolean hidden;
	public boolean locked;
	public String remark;
	public int level;
	public boolean visible;
	public boolean featured;
	public ArrayList<Category> children;

	/**
	 * children is created here, and the GoodsTypeInfo constructor calls this first, so buildTree
	 * can add to it without a null check.
	 */
	public Category() {
		children = new ArrayList<Category>();
	}

	public Category(GoodsTypeInfo item) {
		this();

		if (null != item) {
			this.code = item.id;
			this.name = item.adImage;
			this.parentCode = item.fatherId;
			this.alias = item.groupId;
			this.summary = item.img;
			this.visible = item.isFather;
			this.featured = item.isFatherSpecified;
			this.level = item.level;
			this.iconUrl = item.name;
			this.hidden = item.noDisplay;
			this.locked = item.noDisplaySpecified;
			this.remark = item.serviceProvider;
		}
	}
}
