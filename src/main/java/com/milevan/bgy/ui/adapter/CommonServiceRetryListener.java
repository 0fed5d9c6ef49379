/*
 * Retry handler for one service item. It sets the item's entry, keyed by its name, in the
 * adapter's loading-state map, restarts the loading controller, asks the listener to load the item
 * again, and redraws the list.
 */
package com.milevan.bgy.ui.adapter;

import com.milevan.bgy.goods.model.Described;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.ReloadListener;

class CommonServiceRetryListener implements ReloadListener {

    final CommonServiceListAdapter adapter;
    final Described item;
    final LoadingCtroller loadingController;

    CommonServiceRetryListener(CommonServiceListAdapter adapter,
	    Described item, LoadingCtroller controller) {
	super();
	this.adapter = adapter;
	this.item = item;
	this.loadingController = controller;
    }

    @Override
    public void onReload() {
	// 1 marks the item as loading again
	adapter.mLoadingStateOfIdMap.put(item.getName(),
		1);
	loadingController.reload();
	if (adapter.mListener != null) {
	    adapter.mListener.onItemClick(item);
	}
	// Redraws last, so the row shows the new state set above.
	adapter.notifyDataSetChanged();
    }

}
