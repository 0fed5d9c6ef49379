/*
 * Click listener bound to one CartItem. A tap hands that item to the adapter activity's openBook,
 * which is the same target the item listener uses.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.bean.CartItem;

class ButlerServiceActionClickListener implements View.OnClickListener {

    final BulterServiceListItemAdapter adapter;
    final CartItem item;

    ButlerServiceActionClickListener(BulterServiceListItemAdapter adapter,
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
