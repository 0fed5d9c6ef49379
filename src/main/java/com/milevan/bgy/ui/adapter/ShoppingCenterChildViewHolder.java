/*
 * Holds the single title view of a ShoppingCenterChildListAdapter row.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.TextView;

class ShoppingCenterChildViewHolder {

    final ShoppingCenterChildListAdapter adapter;

    TextView titleText;

    ShoppingCenterChildViewHolder(ShoppingCenterChildListAdapter adapter) {
	this.adapter = adapter;
    }
}
