/*
 * Holds the title, price, count, total and status text views plus the image view of an
 * OrderServiceListAdapter row.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderServiceViewHolder{
	final OrderServiceListAdapter adapter;
	
	TextView titleView, priceView, countView, totalView, statusView;
	ImageView imageView;
	
	OrderServiceViewHolder(OrderServiceListAdapter adapter){
		this.adapter = adapter;
	}
}
