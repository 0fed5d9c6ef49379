/*
 * Increase button handler for one service cart row. It raises the item's count in place, tells the
 * activity along with the row position, then refreshes. No upper bound is checked here.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.bean.CartItem;

class ServiceCartIncreaseClickListener implements View.OnClickListener {

    final ServiceCartAdapter adapter;
    final CartItem item;
    final int position;

    ServiceCartIncreaseClickListener(ServiceCartAdapter adapter, CartItem item,
	    int position) {
	this.adapter = adapter;
	this.item = item;
	this.position = position;
    }

    @Override
    public void onClick(View v) {
	item.count++;
	adapter.mActivity.increaseQuantity(item, position);
	adapter.refresh();
    }

}
