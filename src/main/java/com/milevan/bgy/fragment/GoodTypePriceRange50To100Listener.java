/*
 * Click handler for the 50 to 100 price button. It reloads goods with the current keyword and that
 * range, then toggles the menu; it does nothing without a host.
 */
package com.milevan.bgy.fragment;

import android.view.View;

class GoodTypePriceRange50To100Listener implements View.OnClickListener {
	final GoodTypeLeftSlidingFragment owner;

	GoodTypePriceRange50To100Listener(GoodTypeLeftSlidingFragment f) {
		owner = f;
	}

	@Override
	public void onClick(View v) {
		String keyword = owner.keywordEdit.getText().toString();
		float minPrice = 50;
		float maxPrice = 100;
		if (owner.activity != null) {
			owner.activity.reloadGoods(keyword, minPrice, maxPrice, "");
			owner.activity.toggle();
		}
	}
}
