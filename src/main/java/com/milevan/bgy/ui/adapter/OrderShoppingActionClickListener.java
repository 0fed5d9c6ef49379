package com.milevan.bgy.ui.adapter;

import android.view.View;

/**
 * Passes the order number captured at bind time to the activity's showConfirmReceiptDialog (the
 * row's pay button, shown for express orders).
 */
class OrderShoppingActionClickListener implements View.OnClickListener {
	final OrderShoppingListAdapter adapter;
	final String orderNo;
	
	OrderShoppingActionClickListener(OrderShoppingListAdapter adapter, String orderNo){
		this.adapter = adapter;
		this.orderNo = orderNo;
	}

	@Override
	public void onClick(View v) {
		adapter.mOrderShoppingActivity.showConfirmReceiptDialog(orderNo);
	}
}
