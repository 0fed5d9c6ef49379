package com.milevan.bgy.ui.adapter;

import android.view.View;

/**
 * Opens the cancel dialog (the row's cancel button) for the order number captured when the row
 * was bound.
 */
class OrderShoppingItemClickListener implements View.OnClickListener {
	final OrderShoppingListAdapter adapter;
	final String orderNo;
	
	OrderShoppingItemClickListener(OrderShoppingListAdapter adapter, String orderNo){
		this.adapter = adapter;
		this.orderNo = orderNo;
	}

	@Override
	public void onClick(View v) {
		adapter.mOrderShoppingActivity.showCancelOrderDialog(orderNo);
	}
}
