/*
 * Holds the icon, name, detail and price widgets of one BusinessPageAdapter row, along with the
 * adapter that fills them.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BusinessPageViewHolder {

    final BusinessPageAdapter adapter;

    ImageView iconImage;
    TextView nameText;
    TextView detailText;
    TextView priceText;

    BusinessPageViewHolder(BusinessPageAdapter adapter) {
	this.adapter = adapter;
    }
}
