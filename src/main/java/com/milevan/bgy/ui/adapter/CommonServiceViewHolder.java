package com.milevan.bgy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevan.bgy.ui.component.LoadingCtroller;

/**
 * Row widgets for one service type: type name, three items, a "more" link, a loading controller and the data frame.
 */
class CommonServiceViewHolder {

    final CommonServiceListAdapter adapter;

    TextView typeText;
    ImageView image1;
    ImageView image2;
    ImageView image3;

    TextView text1;
    TextView text2;
    TextView text3;
    TextView moreText;

    LoadingCtroller loadingController;
    View dataFrame;

    CommonServiceViewHolder(CommonServiceListAdapter adapter) {
	this.adapter = adapter;
    }
}
