/*
 * Remove button handler for one shopping cart row.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.goods.model.Product;

class ShoppingCartRemoveClickListener implements View.OnClickListener {

    final ShoppingCartAdapter adapter;
    final int position;
    final Product item;

    ShoppingCartRemoveClickListener(ShoppingCartAdapter adapter, int position,
	    Product item) {
	this.adapter = adapter;
	this.position = position;
	this.item = item;
    }

    @Override
    public void onClick(View v) {
	// The adapter drops the row before the activity's onItemRemoved receives the product and the
	// position captured when this listener was made.
	adapter.remove(position);
	adapter.mActivity.onItemRemoved(item, position);
    }

}
