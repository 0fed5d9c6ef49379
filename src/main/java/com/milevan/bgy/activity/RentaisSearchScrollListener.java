/*
 * Loads the next page of search results when scrolling stops with the last list item visible.
 */
package com.milevan.bgy.activity;

import android.widget.AbsListView;

class RentaisSearchScrollListener implements AbsListView.OnScrollListener {
    final RentaisSearchActivity activity;

    RentaisSearchScrollListener(RentaisSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 0 is AbsListView's idle state, so this check runs once per stop rather than on
        // every scroll frame.
        if (scrollState == 0 && view.getLastVisiblePosition() == view.getCount() - 1) {
            this.activity.loadNextPage();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
