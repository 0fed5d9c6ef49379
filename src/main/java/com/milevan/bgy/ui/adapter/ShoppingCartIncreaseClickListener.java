package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.goods.model.Product;

class ShoppingCartIncreaseClickListener implements View.OnClickListener {

    final ShoppingCartAdapter adapter;
    final Product item;
    final int position;

    ShoppingCartIncreaseClickListener(ShoppingCartAdapter adapter,
	    Product item, int position) {
	this.adapter = adapter;
	this.item = item;
	this.position = position;
    }

    @Override
    public void onClick(View v) {
	// Changes the product's stockCount in place, tells the activity, then refreshes the adapter to
	// show the new count.
	item.stockCount++;
	adapter.mActivity.onItemIncreased(item, position);
	adapter.refresh();
    }

}
