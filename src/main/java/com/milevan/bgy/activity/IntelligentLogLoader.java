/*
 * Fetches one page of the owner's intelligent log for IntelligentLogActivity and merges it into
 * the list. The activity's hasMore flag picks the path. When it is set, the full-screen
 * loadingView shows progress, failure or the first page. When it is clear, the result feeds the
 * pull-to-refresh list, replacing the rows on page 1 and appending them on later pages. After
 * either path, the pull modes are set from the item count and from pageNumber compared with
 * pageCount.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.milevan.bgy.AppHolder;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.intelligent.IntelligentApi;
import com.milevan.bgy.intelligent.IntelligentLogPage;
import com.milevan.bgy.util.BackgroundTask;

/**
 * 智能日志加载器
 */
class IntelligentLogLoader extends BackgroundTask {

    final IntelligentLogActivity activity;

    IntelligentLogLoader(IntelligentLogActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // pageNumber and AppConfig.pageSize are read when the worker runs, so callers must set
        // pageNumber before execute.
        return new IntelligentApi()
                .getOwnerIntelligentLog(AppHolder.getLoginInfo().name, activity.pageNumber, AppConfig.pageSize);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activity.hasMore && activity.loadingView != null) {
            activity.loadingView.reload();
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (!activity.destroyed) {
            if (activity.hasMore) {
                if (activity.loadingView != null) {
                    if (result == null) {
                        activity.loadingView.fail("读取数据失败，请点击重试");
                    } else {
                        activity.loadingView.success();
                        activity.loadingView.setVisibility(View.GONE);
                        activity.listView.setVisibility(View.VISIBLE);

                        IntelligentLogPage data = (IntelligentLogPage) result;
                        activity.pageCount = data.count;
                        // 添加数据项
                        activity.logItems = data.data;
                        activity.logAdapter.setData(data.data);
                    }
                }
            } else {
                if (result != null) {
                    IntelligentLogPage data = (IntelligentLogPage) result;
                    activity.pageCount = data.count;
                    // 添加数据项
                    if (activity.pageNumber <= 1 && activity.logItems == null) {
                        activity.logItems = data.data;
                        activity.logAdapter.setData(activity.logItems);
                    } else if (activity.pageNumber > 1 && activity.logItems != null) {
                        activity.logItems.addAll(data.data);
                    }
                    activity.logAdapter.notifyDataSetChanged();
                    activity.listView.onRefreshComplete();
                } else {
                    // A failed later page rolls pageNumber back, so the next pull asks for the
                    // same page again; for example, a failure on page 3 leaves it at 2.
                    if (activity.pageNumber > 1) {
                        activity.pageNumber--;
                    }
                    activity.listView.onRefreshComplete();
                }
            }

            // No rows disables pulling. Reaching the last page, for example pageNumber 4 of
            // pageCount 4, allows only pull-from-start. Otherwise both directions are allowed.
            if (activity.logAdapter.getCount() == 0) {
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            } else if (activity.pageNumber >= activity.pageCount) {
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
}
