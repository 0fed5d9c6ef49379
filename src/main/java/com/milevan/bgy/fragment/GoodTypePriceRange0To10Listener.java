/*
 * Click handler for the 0 to 10 price button. It reloads goods with the current keyword, that
 * fixed range and an empty last argument, then toggles the menu.
 */
package com.milevan.bgy.fragment;

import android.view.View;

class GoodTypePriceRange0To10Listener implements View.OnClickListener {
	final GoodTypeLeftSlidingFragment owner;

	GoodTypePriceRange0To10Listener(GoodTypeLeftSlidingFragment f) {
		owner = f;
	}

	@Override
	public void onClick(View v) {
		String keyword = owner.keywordEdit.getText().toString();
		float minPrice = 0;
		float maxPrice = 10;
		if (owner.activity != null) {
			owner.activity.reloadGoods(keyword, minPrice, maxPrice, "");
			owner.activity.toggle();
		}
	}
}
