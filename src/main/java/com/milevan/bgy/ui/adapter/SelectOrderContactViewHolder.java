/*
 * Name, icon, count, and minus and plus button widgets of one SelectOrderContactAdapter row, kept
 * with its adapter.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class SelectOrderContactViewHolder {
    final SelectOrderContactAdapter adapter;

    TextView nameText;
    ImageView iconImage;
    ImageButton minusButton;
    TextView countText;
    ImageButton plusButton;

    SelectOrderContactViewHolder(SelectOrderContactAdapter adapter) {
	this.adapter = adapter;
    }
}
