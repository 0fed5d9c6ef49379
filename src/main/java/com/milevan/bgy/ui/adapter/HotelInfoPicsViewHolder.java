/*
 * Holds the single picture view of one HotelInfoPicsAdapter cell.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.ImageView;

class HotelInfoPicsViewHolder {

    final HotelInfoPicsAdapter adapter;

    ImageView picImage;

    HotelInfoPicsViewHolder(HotelInfoPicsAdapter adapter) {
	this.adapter = adapter;
    }
}
