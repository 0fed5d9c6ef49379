/*
 * Widgets of one HouseKeepingListItemAdapter row: the icon, name, promo and arrow images, then the
 * price, old price, sales and stock texts.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HouseKeepingViewHolder {

    final HouseKeepingListItemAdapter adapter;

    ImageView iconImage;
    TextView nameText;
    ImageView promoImage;
    ImageView arrowImage;

    TextView priceText;
    TextView oldPriceText;
    TextView salesText;
    TextView stockText;

    HouseKeepingViewHolder(HouseKeepingListItemAdapter adapter) {
	this.adapter = adapter;
    }
}
