/*
 * Sorts product tags by ascending order; the stored product plays no part in the comparison.
 */
package com.milevan.bgy.goods.model;

import java.util.Comparator;

class TagOrder implements Comparator<ProductTag> {

	final Product product;

	TagOrder(Product ref) {
		this.product = ref;
	}

	@Override
	public int compare(ProductTag lhs, ProductTag rhs) {
		return lhs.order - rhs.order;
	}
}
