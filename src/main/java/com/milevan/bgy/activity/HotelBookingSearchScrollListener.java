package com.milevan.bgy.activity;

import android.widget.AbsListView;

class HotelBookingSearchScrollListener implements AbsListView.OnScrollListener {

	final HotelBookingSearchActivity activity;

	HotelBookingSearchScrollListener(HotelBookingSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		// Load the next page once the list comes to rest on its last item
		if (state == SCROLL_STATE_IDLE) {
			// For an empty list both sides are -1, so loadMore is called then too.
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				activity.loadMore();
			}
		}
	}

	/**
	 * Unused; paging is started only when scrolling stops.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
