package com.milevan.bgy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevan.bgy.ui.component.LoadingCtroller;

/**
 * Row widgets for one service item, plus a loading controller and a content view.
 */
class CommonServiceViewHolder {

    final CommonServiceListAdapter adapter;

    ImageView iconImage;
    TextView nameText;
    ImageView promoImage;
    ImageView arrowImage;

    TextView priceText;
    TextView oldPriceText;
    TextView salesText;
    TextView stockText;

    LoadingCtroller loadingController;
    View contentView;

    CommonServiceViewHolder(CommonServiceListAdapter adapter) {
	this.adapter = adapter;
    }
}
