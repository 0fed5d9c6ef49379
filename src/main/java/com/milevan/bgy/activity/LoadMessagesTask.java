/*
 * Fetches one page of the logged-in user's message-board entries off the main thread and merges it
 * into the board activity's list. The background step asks the feedback service for the activity's
 * current pageIndex, using the configured page size. The result step appends the page's rows and
 * records the paging totals on the activity. It then picks the empty, more-to-load or fully-loaded
 * state for the pull-to-refresh list.
 */
package com.milevan.bgy.activity;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.milevan.bgy.AppHolder;
import com.milevan.bgy.soap.model.PagedResult;
import com.milevan.bgy.feedback.FeedBackService;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.util.BackgroundTask;

class LoadMessagesTask extends BackgroundTask {
    final ButlerMessageBoardActivity activity;

    LoadMessagesTask(ButlerMessageBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        FeedBackService service = new FeedBackService();
        return service.getFeedBacksByUserId(activity.pageIndex, AppConfig.pageSize, AppHolder.getLoginInfo().userId);
    }

    @Override
    protected void onPostExecute(Object result) {
        // A result that arrives after the activity is destroyed is dropped, so no views are
        // touched.
        if (activity.destroyed) return;
        activity.listView.onRefreshComplete();
        PagedResult r = (PagedResult) result;
        if (r != null) {
            // The reply's count is stored in pageSize and then compared with pageIndex, so it acts
            // as the number of pages.
            activity.pageSize = r.count;
            activity.totalCount = r.total;
            activity.messages.addAll(r.data);
            if (activity.adapter.getCount() == 0) {
                activity.loadingController.noData("当前用户无留言记录");
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
                activity.listView.setVisibility(View.INVISIBLE);
            } else if (activity.pageIndex < activity.pageSize && activity.adapter.getCount() < activity.totalCount) {
                activity.loadingController.success();
                activity.listView.setVisibility(View.VISIBLE);
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            } else {
                activity.loadingController.success();
                activity.listView.setVisibility(View.VISIBLE);
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            activity.adapter.notifyDataSetChanged();
            // Only the first page jumps the list back to its top row.
            if (activity.pageIndex == 1) ((ListView) activity.listView.getRefreshableView()).setSelection(0);
        } else if (r == null) {
            activity.loadingController.fail("获取数据失败，请点击重试");
            activity.listView.setVisibility(View.INVISIBLE);
        }
    }
}
