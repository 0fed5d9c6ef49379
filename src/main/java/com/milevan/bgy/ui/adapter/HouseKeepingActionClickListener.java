package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.bean.CartItem;

class HouseKeepingActionClickListener implements View.OnClickListener {

    final HouseKeepingListItemAdapter adapter;
    final CartItem item;

    HouseKeepingActionClickListener(HouseKeepingListItemAdapter adapter,
	    CartItem item) {
	super();
	this.adapter = adapter;
	this.item = item;
    }

    @Override
    public void onClick(View v) {
	// Action taps reach the same openServiceBook as item and detail taps.
	adapter.mActivity.openServiceBook(item);
    }

}
