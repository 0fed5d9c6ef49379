/*
 * Remove button handler for one service cart row.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.bean.CartItem;

class ServiceCartRemoveClickListener implements View.OnClickListener {

    final ServiceCartAdapter adapter;
    final int position;
    final CartItem item;

    ServiceCartRemoveClickListener(ServiceCartAdapter adapter, int position, CartItem item) {
	this.adapter = adapter;
	this.position = position;
	this.item = item;
    }

    @Override
    public void onClick(View v) {
	// Removes the row from the adapter first, then tells the activity which item and position
	// went, using the position captured when the listener was made.
	adapter.remove(position);
	adapter.mActivity.removeItem(item, position);
    }

}
