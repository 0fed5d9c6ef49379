/*
 * Public name and intro widgets of one HotelIntroAdapter row, kept with its adapter.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.TextView;

public class HotelIntroViewHolder {
    final HotelIntroAdapter adapter;

    public TextView nameText;
    public TextView introText;

    public HotelIntroViewHolder(HotelIntroAdapter adapter) {
	this.adapter = adapter;
    }
}
