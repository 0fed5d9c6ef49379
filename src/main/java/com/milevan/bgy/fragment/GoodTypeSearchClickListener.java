/*
 * Search button handler. It reads the keyword and both price fields from the fragment, parses the
 * prices as floats, passes them to reloadGoods and then closes the menu.
 */
package com.milevan.bgy.fragment;

import android.text.TextUtils;
import android.view.View;

class GoodTypeSearchClickListener implements View.OnClickListener {
	final GoodTypeLeftSlidingFragment owner;

	GoodTypeSearchClickListener(GoodTypeLeftSlidingFragment f) {
		owner = f;
	}

	@Override
	public void onClick(View v) {
		String keyword = owner.keywordEdit.getText().toString();
		// Blank fields, or text that is not a number, default to 0 and 10000.
		float minPrice = 0;
		float maxPrice = 10000;
		String minPriceSInput = owner.minPriceEdit.getText().toString();
		String maxPriceSInput = owner.maxPriceEdit.getText().toString();
		// Example: a min of 5.5 and a blank max give 5.5 and 10000. A min above the max is passed
		// on unchanged.
		if (!TextUtils.isEmpty(minPriceSInput)) {
			try {
				minPrice = Float.parseFloat(minPriceSInput);
			} catch (NumberFormatException e) {
				minPrice = 0;
			}
		}
		if (!TextUtils.isEmpty(maxPriceSInput)) {
			try {
				maxPrice = Float.parseFloat(maxPriceSInput);
			} catch (NumberFormatException e) {
				maxPrice = 10000;
			}
		}
		if (owner.activity != null) {
			owner.activity.reloadGoods(keyword, minPrice, maxPrice, "");
			owner.activity.toggle();
		}
	}
}
