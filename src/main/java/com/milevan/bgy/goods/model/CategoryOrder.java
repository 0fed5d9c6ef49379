/*
 * Orders category groups by ascending sortOrder for buildTree. Equal values compare as equal, so
 * the stable sort keeps their input order.
 */
package com.milevan.bgy.goods.model;

import java.util.Comparator;

final class CategoryOrder implements Comparator<CategoryGroup> {

	private int compareSortOrder(CategoryGroup lhs, CategoryGroup rhs) {
		return lhs.sortOrder - rhs.sortOrder;
	}
	
	@Override
	public int compare(CategoryGroup lhs, CategoryGroup rhs) {
		return compareSortOrder(lhs, rhs);
	}
}
