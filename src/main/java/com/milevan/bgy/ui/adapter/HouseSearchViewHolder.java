/*
 * Icon, name, price, area and distance widgets of one HouseSearchListItemAdapter row, kept with
 * its adapter.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HouseSearchViewHolder {

    final HouseSearchListItemAdapter adapter;

    ImageView iconImage;
    TextView nameText;
    TextView priceText;
    TextView areaText;
    TextView distanceText;

    HouseSearchViewHolder(HouseSearchListItemAdapter adapter) {
	this.adapter = adapter;
    }
}
