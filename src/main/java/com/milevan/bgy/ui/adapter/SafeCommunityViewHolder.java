/*
 * Holds a SafeCommunityListItemAdapter row's title, address, phone and time text views and its
 * three image views.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SafeCommunityViewHolder {
	final SafeCommunityListItemAdapter adapter;

	TextView titleView, addressView, phoneView, timeView;
	ImageView imageView1, imageView2, imageView3;

	SafeCommunityViewHolder(SafeCommunityListItemAdapter adapter) {
		this.adapter = adapter;
	}
}
