/*
 * Click listener bound to one CartItem. A tap passes that item to the adapter activity's openBook,
 * as the action listener does.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.bean.CartItem;

class ButlerServiceItemClickListener implements View.OnClickListener {

    final BulterServiceListItemAdapter adapter;
    final CartItem item;

    ButlerServiceItemClickListener(BulterServiceListItemAdapter adapter,
	    CartItem item) {
	super();
	this.adapter = adapter;
	this.item = item;
    }

    @Override
    public void onClick(View v) {
	adapter.mActivity.openBook(item);
    }

}
