/*
 * Retry handler for one goods group in the shopping center list. It restarts the row's loading
 * controller, then asks the adapter to request that group's goods again.
 */
package com.milevan.bgy.ui.adapter;

import com.milevan.bgy.goods.model.Category;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.ReloadListener;

class ShoppingCenterRetryListener implements ReloadListener {

    final ShoppingCenterListItemAdapter adapter;
    final LoadingCtroller loadingController;
    final Category goodsGroup;

    ShoppingCenterRetryListener(ShoppingCenterListItemAdapter adapter,
	    LoadingCtroller loadingController, Category goodsGroup) {
	this.adapter = adapter;
	this.loadingController = loadingController;
	this.goodsGroup = goodsGroup;
    }

    @Override
    public void onReload() {
	// The controller is reset before the new request starts.
	loadingController.reload();
	adapter.requestGoodsByType(goodsGroup);
    }
}
