/*
 * Icon, name and count widgets of one GoodTypeAdapter row, kept with its adapter.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodTypeViewHolder {
    final GoodTypeAdapter adapter;

    ImageView iconImage;
    TextView nameText;
    TextView countText;

    GoodTypeViewHolder(GoodTypeAdapter adapter) {
	this.adapter = adapter;
    }
}
