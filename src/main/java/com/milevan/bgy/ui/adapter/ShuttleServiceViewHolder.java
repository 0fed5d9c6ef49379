/*
 * Public icon, name, time and price widgets of one ShuttleServiceAdapter row, kept with its
 * adapter.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ShuttleServiceViewHolder {
    final ShuttleServiceAdapter adapter;

    public ImageView iconImage;
    public TextView nameText;
    public TextView timeText;
    public TextView priceText;

    public ShuttleServiceViewHolder(ShuttleServiceAdapter adapter) {
	this.adapter = adapter;
    }
}
