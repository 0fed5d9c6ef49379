/*
 * Holds an OrderShoppingListAdapter row's views: six text fields, the product image, and the
 * cancel and pay buttons.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class OrderShoppingViewHolder{
	final OrderShoppingListAdapter adapter;
	
	TextView titleView, priceView, countView, totalView, statusView, timeView;
	ImageView imageView;
	Button cancelButton, payButton;
	
	OrderShoppingViewHolder(OrderShoppingListAdapter adapter){
		this.adapter = adapter;
	}
}
