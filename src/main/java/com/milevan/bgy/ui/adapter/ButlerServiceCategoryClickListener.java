package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.bean.ServiceSearchResult;

class ButlerServiceCategoryClickListener implements View.OnClickListener {

    final BulterServiceListItemAdapter adapter;
    final ServiceSearchResult category;

    ButlerServiceCategoryClickListener(BulterServiceListItemAdapter adapter,
	    ServiceSearchResult category) {
	super();
	this.adapter = adapter;
	this.category = category;
    }

    @Override
    public void onClick(View v) {
	// Passes the search result to openShuttle, unlike the item listeners, which use
	// openBook.
	adapter.mActivity.openShuttle(category);
    }

}
