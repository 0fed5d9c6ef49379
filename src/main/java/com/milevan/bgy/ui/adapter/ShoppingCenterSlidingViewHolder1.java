package com.milevan.bgy.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Widgets of one row in the first sliding list: icon, title and arrow.
 */
class ShoppingCenterSlidingViewHolder1 {
    final ShoppingCenterSlidingListAdapter1 adapter;

    ImageView iconImage;
    TextView titleText;
    ImageView arrowImage;

    ShoppingCenterSlidingViewHolder1(ShoppingCenterSlidingListAdapter1 adapter) {
	this.adapter = adapter;
    }
}
