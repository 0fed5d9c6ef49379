/*
 * Retry handler for HotelBookingActivity: resets the loading view, then resubmits a ProductTask
 * for the current page.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.base.CartAction;
import com.milevan.bgy.model.PagedMapQuery;
import com.milevan.bgy.task.ProductTask;
import com.milevan.bgy.ui.component.ReloadListener;

class HotelBookingReloadListener implements ReloadListener {

	final HotelBookingActivity activity;

	HotelBookingReloadListener(HotelBookingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReload() {
		activity.loadingController.reload();
		ProductTask task = new ProductTask(activity);
		task.priority = CartAction.ADD;
		// The query repeats the activity's current page number and page size with an empty filter,
		// so the same page is requested again.
		PagedMapQuery query = new PagedMapQuery(0);
		query.pageIndex = activity.pageData.pageNo;
		query.pageSize = activity.pageData.pageSize;
		query.filter = "";
		// The query reaches the task through its tag field.
		task.tag = query;
		task.submit();
	}
}
