/*
 * Name, content, rating bar and time widgets of one GoodsEvaluateAdapter row, kept with its
 * adapter.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

class GoodsEvaluateViewHolder {

    final GoodsEvaluateAdapter adapter;

    TextView nameText;
    TextView contentText;
    RatingBar ratingBar;
    TextView timeText;

    GoodsEvaluateViewHolder(GoodsEvaluateAdapter adapter) {
	this.adapter = adapter;
    }
}
