package com.milevan.bgy.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Widgets of one butler service row: type name, three item images with their names, and a "more" link.
 */
class ButlerServiceViewHolder {

    final BulterServiceListItemAdapter adapter;

    TextView typeText;
    ImageView image1;
    ImageView image2;
    ImageView image3;

    TextView text1;
    TextView text2;
    TextView text3;
    TextView moreText;

    ButlerServiceViewHolder(BulterServiceListItemAdapter adapter) {
	this.adapter = adapter;
    }
}
