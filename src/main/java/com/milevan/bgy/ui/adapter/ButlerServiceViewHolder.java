package com.milevan.bgy.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Widgets of one butler service row: icon, name, promo, arrow, prices, sales and stock.
 */
class ButlerServiceViewHolder {

    final BulterServiceListItemAdapter adapter;

    ImageView iconImage;
    TextView nameText;
    ImageView promoImage;
    ImageView arrowImage;

    TextView priceText;
    TextView oldPriceText;
    TextView salesText;
    TextView stockText;

    ButlerServiceViewHolder(BulterServiceListItemAdapter adapter) {
	this.adapter = adapter;
    }
}
