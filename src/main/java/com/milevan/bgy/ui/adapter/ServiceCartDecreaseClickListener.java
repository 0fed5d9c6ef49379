/*
 * Decrease button handler for one service cart row. It lowers the item's count, reports the change
 * with the row position, and refreshes the adapter.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.bean.CartItem;

class ServiceCartDecreaseClickListener implements View.OnClickListener {

    final ServiceCartAdapter adapter;
    final CartItem item;
    final int position;

    ServiceCartDecreaseClickListener(ServiceCartAdapter adapter, CartItem item,
	    int position) {
	this.adapter = adapter;
	this.item = item;
	this.position = position;
    }

    @Override
    public void onClick(View v) {
	// Counts stop at 1: a tap at 1 changes nothing and sends no callback or refresh.
	if (item.count > 1) {
	    item.count--;
	    adapter.mActivity.decreaseQuantity(item, position);
	    adapter.refresh();
	}
    }

}
