/*
 * Drives paging for the butler message board list. Pulling down restarts from page 1 with an empty
 * list. Pulling up loads the next page, or ends the refresh when everything is already shown.
 */
package com.milevan.bgy.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ButlerMessageBoardRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ButlerMessageBoardActivity activity;

    ButlerMessageBoardRefreshListener(ButlerMessageBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = 1;
        // Clearing before the load keeps page 1 from being appended after entries left over from
        // the old list.
        activity.messages.clear();
        activity.loadMessages();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With 20 rows shown and totalCount 20, no page is requested and only the refresh
        // indicator is stopped.
        if (activity.adapter == null || activity.adapter.getCount() >= activity.totalCount) {
            // The indicator is stopped through a runnable queued on the list view rather than
            // inline.
            activity.listView.post(new ButlerMessageBoardRefreshRunnable(this));
        } else {
            // The page number is advanced before loading, so loadMessages must read pageIndex to
            // pick the page.
            activity.pageIndex++;
            activity.loadMessages();
        }
    }
}
