/*
 * Widgets of one ShoppingCenterListItemAdapter row: the icon, title, distance and address; the
 * promo and arrow images; the price, old price, sales and stock texts; a loading controller; and
 * the empty and content views.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevan.bgy.ui.component.LoadingCtroller;

class ShoppingCenterViewHolder {
    final ShoppingCenterListItemAdapter adapter;

    ImageView iconImage;
    TextView titleText;
    TextView distanceText;
    TextView addressText;
    ImageView promoImage;
    ImageView arrowImage;

    TextView priceText;
    TextView oldPriceText;
    TextView salesText;
    TextView stockText;

    LoadingCtroller loadingController;
    View emptyView;
    View contentView;

    ShoppingCenterViewHolder(ShoppingCenterListItemAdapter adapter) {
	this.adapter = adapter;
    }
}
