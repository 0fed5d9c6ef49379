/*
 * Loads goods for one category in the background and records the outcome in the shopping center
 * adapter. The category is held only weakly, so each step first checks that it still exists. A
 * loaded page is stored in the adapter's goods map under the category code, and every state change
 * is followed by a list redraw.
 */
package com.milevan.bgy.ui.adapter;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.soap.model.GoodsPage;
import com.milevan.bgy.goods.model.Category;
import com.milevan.bgy.goods.GoodsService;
import com.milevan.bgy.util.BackgroundTask;

import java.lang.ref.WeakReference;

// Loading state per group code: 1 while requesting, 2 on success, 3 on failure.
class LoadGoodsTask extends BackgroundTask {

    final ShoppingCenterListItemAdapter adapter;
    /**
     * Weak reference to the Category; it is cleared once the task finishes.
     */
    final WeakReference reference;

    LoadGoodsTask(ShoppingCenterListItemAdapter adapter,
	    WeakReference reference) {
	this.adapter = adapter;
	this.reference = reference;
    }

    @Override
    protected Object doInBackground(Object... params) {
	GoodsPage goodsPage = null;
	Category category = (Category) reference.get();
	if (category != null) {
	    GoodsService service = new GoodsService();
	    goodsPage = service.getGoodsByType(
		    category.iconUrl, 1, 3,
		    AppHolder.getLoginInfo().userId, adapter.mGoodsGroupTypeId);

	    // A null page is not stored, so the map keeps any earlier page for this code.
	    if (goodsPage != null) {
		adapter.mGoodsMaps.put(category.code,
			goodsPage);
	    }
	}
	return goodsPage;
    }

    @Override
    protected void onPreExecute() {
	if (reference.get() != null) {
	    // The state map may be null, in which case only the redraw happens.
	    if (adapter.mLoadingStateOfIdMap != null) {
		adapter.mLoadingStateOfIdMap.put(
			((Category) reference.get()).code,
			1);
	    }
	}
	adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPostExecute(Object result) {
	if (reference.get() != null) {
	    Category goodsGroup = (Category) reference.get();
	    if (result == null) {
		if (adapter.mLoadingStateOfIdMap != null) {
		    adapter.mLoadingStateOfIdMap.put(
			    goodsGroup.code, 3);
		}
	    } else {
		if (adapter.mLoadingStateOfIdMap != null) {
		    adapter.mLoadingStateOfIdMap.put(
			    goodsGroup.code, 2);
		}
	    }
	}

	// Drops the category so the finished task no longer refers to it.
	reference.clear();
	adapter.notifyDataSetChanged();
    }

}
