/*
 * Asks the service-order screen for more orders when scrolling comes to rest with the last row
 * visible. onScroll does nothing.
 */
package com.milevan.bgy.activity;

import android.widget.AbsListView;

class ServiceScrollListener implements AbsListView.OnScrollListener {
    final OrderServiceActivity activity;

    ServiceScrollListener(OrderServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 0 is idle, so this runs once when a scroll stops rather than during a fling.
        if (scrollState == 0 && view.getLastVisiblePosition() == view.getCount() - 1) {
            this.activity.loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
