/*
 * Retries the service-order list after a failed load. It resets the loading view to its reloading
 * state and submits a list request for the logged-in user.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.base.RequestType;
import com.milevan.bgy.model.FilterPageQuery;
import com.milevan.bgy.task.TextParseTask;
import com.milevan.bgy.ui.component.ReloadListener;

class ServiceReloadListener implements ReloadListener {
    final OrderServiceActivity activity;

    ServiceReloadListener(OrderServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        this.activity.loadingView.reload();
        TextParseTask task = new TextParseTask(this.activity);
        task.priority = RequestType.GET_LIST;
        // The query is built as the first load builds it: the user id and the current page.
        FilterPageQuery filterQuery = new FilterPageQuery(0);
        // A logged-in user is required here, because getLoginInfo() is dereferenced without a
        // check.
        filterQuery.filter = AppHolder.getLoginInfo().userId;
        filterQuery.pageIndex = this.activity.orderData.pageNo;
        filterQuery.pageSize = this.activity.orderData.pageSize;
        // The query reaches the task through its tag field, not as an argument to submit.
        task.tag = filterQuery;
        task.submit();
    }
}
