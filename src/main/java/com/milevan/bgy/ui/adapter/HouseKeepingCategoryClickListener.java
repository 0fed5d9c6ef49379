package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.bean.ServiceSearchResult;

class HouseKeepingCategoryClickListener implements View.OnClickListener {

    final HouseKeepingListItemAdapter adapter;
    final ServiceSearchResult category;

    HouseKeepingCategoryClickListener(HouseKeepingListItemAdapter adapter,
	    ServiceSearchResult category) {
	super();
	this.adapter = adapter;
	this.category = category;
    }

    @Override
    public void onClick(View v) {
	// Category taps go to openServiceShuttle with the search result, not to the item callback.
	adapter.mActivity.openServiceShuttle(category);
    }

}
