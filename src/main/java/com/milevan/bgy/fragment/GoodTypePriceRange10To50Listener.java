/*
 * Click handler for the 10 to 50 price button. It reloads goods with the current keyword and that
 * range, then toggles the menu; it does nothing without a host.
 */
package com.milevan.bgy.fragment;

import android.view.View;

class GoodTypePriceRange10To50Listener implements View.OnClickListener {
	final GoodTypeLeftSlidingFragment owner;

	GoodTypePriceRange10To50Listener(GoodTypeLeftSlidingFragment f) {
		owner = f;
	}

	@Override
	public void onClick(View v) {
		String keyword = owner.keywordEdit.getText().toString();
		float minPrice = 10;
		float maxPrice = 50;
		if (owner.activity != null) {
			owner.activity.reloadGoods(keyword, minPrice, maxPrice, "");
			owner.activity.toggle();
		}
	}
}
