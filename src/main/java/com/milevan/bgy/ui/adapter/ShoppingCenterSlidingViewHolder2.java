package com.milevan.bgy.ui.adapter;

import android.widget.TextView;

/**
 * Holds only the title text of one second sliding list row.
 */
class ShoppingCenterSlidingViewHolder2 {

    final ShoppingCenterSlidingListAdapter2 adapter;

    TextView titleText;

    ShoppingCenterSlidingViewHolder2(ShoppingCenterSlidingListAdapter2 adapter) {
	this.adapter = adapter;
    }
}
