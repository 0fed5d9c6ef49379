/*
 * Wraps a GroupInfo with its flat list of categories. buildTree sorts the groups and turns each
 * qualifying group's categories into a list of roots with children attached. Only the constructor
 * fills categories and buildTree replaces that list in place, so call buildTree once, after all
 * groups are built.
 */
package com.milevan.bgy.goods.model;

import com.milevan.bgy.soap.model.GoodsTypeInfo;
import com.milevan.bgy.soap.model.GroupInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryGroup implements Serializable {

	public String code;
	public String name;
	public String alias;
	public String icon;
	public String banner;
	public String linkUrl;
	public String remark;
	public boolean enabled;
	public boolean visible;
	public boolean rootLevel;
	public int sortOrder;
	public List<Category> categories;

	public CategoryGroup() {
	}

	public CategoryGroup(GroupInfo item) {
		if (null != item) {
			this.sortOrder = item.displayOrder;
			this.code = item.id;
			this.enabled = item.isHang;
			this.visible = item.isShowOnMeun;
			this.rootLevel = item.mobileEnable;
			this.name = item.name;
			this.alias = item.englishTitle;
			this.icon = item.region;
			this.banner = item.regionId;
			this.linkUrl = item.uri;
			this.remark = item.iconUrl;

			// When goodsTypeDtos is null, categories stays null and buildTree skips this group.
			if(item.goodsTypeDtos != null){
				this.categories = new ArrayList<Category>(item.goodsTypeDtos.size());
				for (GoodsTypeInfo category : item.goodsTypeDtos) {
					Category cat = new Category(category);
					this.categories.add(cat);
				}
			}
		}
	}

	/**
	 * A null or empty list is left untouched. Groups that are disabled, not rootLevel, or have no
	 * categories are sorted but keep their flat list.
	 */
	public static void buildTree(List<CategoryGroup> categoryGroups) {
		if (null != categoryGroups && !categoryGroups.isEmpty()) {

			// 按照displayOrder排序
			Collections.sort(categoryGroups, new CategoryOrder());
			for (CategoryGroup group : categoryGroups) {
				if (!group.enabled || !group.rootLevel || null == group.categories || group.categories.isEmpty())
					continue;

				// 将无父子关系的数据压缩成树形数据
				Map<String, Category> mappings = new HashMap<String, Category>();
				List<Category> tree = new ArrayList<Category>();
				// Works in list order, so a category whose parent appears later is dropped. A
				// visible category with the zero parentCode starts a root. A visible child maps
				// its own code to its parent's root. A hidden category is added to the children of
				// whatever its parent maps to. Example: root A, visible B under A, hidden C under
				// B gives A with child C, and B itself is not kept.
				for (Category cat : group.categories) {
					if (cat.visible) {
						if(ZeroGuid.equals(cat.parentCode)){
							mappings.put(cat.code, cat);
							tree.add(cat);
						}else{
							Category parent = mappings.get(cat.parentCode);
							if(null != parent){
								mappings.put(cat.code, parent);
							}
						}
					} else {
						Category parent = mappings.get(cat.parentCode);
						if (null != parent) {
							parent.children.add(cat);
						}
					}
				}

				// Only root categories remain at the top level; hidden ones survive only as
				// children of a root.
				group.categories = tree;

				mappings.clear();
			}
		}
	}

	private static final String ZeroGuid = "00000000-0000-0000-0000-000000000000";
}
