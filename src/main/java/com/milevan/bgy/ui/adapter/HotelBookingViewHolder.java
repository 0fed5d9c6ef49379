/*
 * Icon, name, price, date and rating widgets of one HotelBookingListItemAdapter row, kept with the
 * adapter that fills them.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class HotelBookingViewHolder {

    final HotelBookingListItemAdapter adapter;

    ImageView iconImage;
    TextView nameText;
    TextView priceText;
    TextView dateText;
    RatingBar ratingBar;

    HotelBookingViewHolder(HotelBookingListItemAdapter adapter) {
	this.adapter = adapter;
    }
}
