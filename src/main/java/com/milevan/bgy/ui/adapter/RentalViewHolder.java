/*
 * Holds a RentaisListItemAdapter row's title, room, area, floor and price text views and its
 * photo, arrow and tag images.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RentalViewHolder {
	final RentaisListItemAdapter adapter;

	TextView titleView, roomView, areaView, floorView, priceView;
	ImageView photoView, arrowView, tagView;

	RentalViewHolder(RentaisListItemAdapter adapter) {
		this.adapter = adapter;
	}
}
