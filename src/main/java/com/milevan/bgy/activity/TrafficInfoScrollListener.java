/*
 * Loads more traffic entries when the user stops scrolling with the last row on screen.
 */
package com.milevan.bgy.activity;

import android.widget.AbsListView;

class TrafficInfoScrollListener implements AbsListView.OnScrollListener {
    final TrafficInfoActivity activity;

    TrafficInfoScrollListener(TrafficInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * This method does nothing; only the change in scroll state triggers loading.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With 20 rows, stopping while position 19 is visible calls loadNextPage, while stopping
        // with position 18 last does nothing.
        if ((scrollState == SCROLL_STATE_IDLE)
                && (view.getLastVisiblePosition() == (view.getCount() - 1))) {
            activity.loadNextPage();
        }
    }
}
