/*
 * Icon, name, area, rating and price widgets of one HotelInfoRoomListItemAdapter row, kept with
 * the adapter that fills them.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class HotelInfoRoomViewHolder {

    final HotelInfoRoomListItemAdapter adapter;

    ImageView iconImage;
    TextView nameText;
    TextView areaText;
    RatingBar ratingBar;
    TextView priceText;

    HotelInfoRoomViewHolder(HotelInfoRoomListItemAdapter adapter) {
	this.adapter = adapter;
    }
}
