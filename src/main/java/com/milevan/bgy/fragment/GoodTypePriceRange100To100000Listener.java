/*
 * Click handler for the top price button. It reloads goods from 100 to 100000 with the current
 * keyword and an empty last argument, then toggles the menu.
 */
package com.milevan.bgy.fragment;

import android.view.View;

class GoodTypePriceRange100To100000Listener implements View.OnClickListener {
	final GoodTypeLeftSlidingFragment owner;

	GoodTypePriceRange100To100000Listener(GoodTypeLeftSlidingFragment f) {
		owner = f;
	}

	@Override
	public void onClick(View v) {
		String keyword = owner.keywordEdit.getText().toString();
		float minPrice = 100;
		float maxPrice = 100000;
		if (owner.activity != null) {
			owner.activity.reloadGoods(keyword, minPrice, maxPrice, "");
			owner.activity.toggle();
		}
	}
}
