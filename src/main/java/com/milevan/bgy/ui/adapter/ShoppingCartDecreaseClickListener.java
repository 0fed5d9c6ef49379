package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.goods.model.Product;

class ShoppingCartDecreaseClickListener implements View.OnClickListener {

    final ShoppingCartAdapter adapter;
    final Product item;
    final int position;

    ShoppingCartDecreaseClickListener(ShoppingCartAdapter adapter,
	    Product item, int position) {
	this.adapter = adapter;
	this.item = item;
	this.position = position;
    }

    @Override
    public void onClick(View v) {
	// Keeps stockCount at 1 or more: a click at 1 changes nothing, sends no callback and skips the
	// refresh.
	if (item.stockCount > 1) {
	    item.stockCount--;
	    adapter.mActivity.onItemDecreased(item, position);
	    adapter.refresh();
	}
    }

}
