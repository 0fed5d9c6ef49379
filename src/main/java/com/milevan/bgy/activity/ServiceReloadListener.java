package com.milevan.bgy.activity;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.base.RequestType;
import com.milevan.bgy.model.FilterPageQuery;
import com.milevan.bgy.task.TextParseTask;
import com.milevan.bgy.ui.component.ReloadListener;

/**
 * Restarts the order list from the loading view's retry action.
 */
class ServiceReloadListener implements ReloadListener {
    final OrderServiceActivity activity;

    ServiceReloadListener(OrderServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        this.activity.loadingView.reload();
        TextParseTask task = new TextParseTask(this.activity);
        task.requestType = RequestType.GET_LIST;
        // Filters are copied from the current order data, so a retry shows the same filtered list
        // the user was viewing.
        FilterPageQuery filterQuery = new FilterPageQuery(0);
        // Requires a logged-in user; the login info is read here without a null check.
        filterQuery.userId = AppHolder.getLoginInfo().userId;
        filterQuery.primaryFilter = this.activity.orderData.primaryFilter;
        filterQuery.secondaryFilter = this.activity.orderData.secondaryFilter;
        task.params = filterQuery;
        task.submit();
    }
}
