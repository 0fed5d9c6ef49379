/*
 * Pull-to-refresh handler for IntelligentLogActivity's list: pulling down restarts from page 1,
 * and pulling up requests the next page.
 */
package com.milevan.bgy.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IntelligentLogPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final IntelligentLogActivity activity;

	IntelligentLogPullListener(IntelligentLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageNumber = 1;
		activity.hasMore = false;
		// Clearing logItems marks a fresh load, which also blocks pull-up until a page arrives.
		activity.logItems = null;
		activity.loadLogs();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// For example, pageNumber 2 of pageCount 3 loads page 3, while at page 3 of 3 the pull-up
		// does nothing.
		if (activity.logItems != null && activity.pageNumber < activity.pageCount) {
			activity.pageNumber += 1;
			activity.hasMore = false;
			activity.loadLogs();
		}
	}
}
