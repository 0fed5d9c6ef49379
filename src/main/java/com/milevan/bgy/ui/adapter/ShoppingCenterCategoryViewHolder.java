/*
 * Icon, title and arrow widgets of one ShoppingCenterCategoryListAdapter row, kept with its
 * adapter.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ShoppingCenterCategoryViewHolder {
    final ShoppingCenterCategoryListAdapter adapter;

    ImageView iconImage;
    TextView titleText;
    ImageView arrowImage;

    ShoppingCenterCategoryViewHolder(ShoppingCenterCategoryListAdapter adapter) {
	this.adapter = adapter;
    }
}
