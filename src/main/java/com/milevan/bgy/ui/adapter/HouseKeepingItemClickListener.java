package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.bean.CartItem;

class HouseKeepingItemClickListener implements View.OnClickListener {

    final HouseKeepingListItemAdapter adapter;
    final CartItem item;

    HouseKeepingItemClickListener(HouseKeepingListItemAdapter adapter,
	    CartItem item) {
	super();
	this.adapter = adapter;
	this.item = item;
    }

    @Override
    public void onClick(View v) {
	// Forwards the cart item to the activity's openServiceBook, as the detail and action
	// listeners do.
	adapter.mActivity.openServiceBook(item);
    }

}
