/*
 * Click listener bound to one CartItem. A tap passes the item to the activity's openServiceBook,
 * the same target the item and action listeners use.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.bean.CartItem;

class HouseKeepingDetailClickListener implements View.OnClickListener {

    final HouseKeepingListItemAdapter adapter;
    final CartItem item;

    HouseKeepingDetailClickListener(HouseKeepingListItemAdapter adapter,
	    CartItem item) {
	super();
	this.adapter = adapter;
	this.item = item;
    }

    @Override
    public void onClick(View v) {
	adapter.mActivity.openServiceBook(item);
    }

}
