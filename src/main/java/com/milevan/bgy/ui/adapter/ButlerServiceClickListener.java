/*
 * Click handler that passes the cart item captured when the row was bound to openBook on the
 * adapter's activity.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.bean.CartItem;

class ButlerServiceClickListener implements View.OnClickListener {
	final BulterServiceListItemAdapter adapter;
	final CartItem item;
	
	ButlerServiceClickListener(BulterServiceListItemAdapter adapter, CartItem item){
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.mActivity.openBook(item);
	}
}
