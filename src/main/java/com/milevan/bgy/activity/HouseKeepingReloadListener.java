/*
 * Retry handler for HouseKeepingActivity: puts the loading view back into its loading state and
 * resubmits an OrderListTask.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.base.ServiceType;
import com.milevan.bgy.model.BaseResponse;
import com.milevan.bgy.task.OrderListTask;
import com.milevan.bgy.ui.component.ReloadListener;

class HouseKeepingReloadListener implements ReloadListener {

    final HouseKeepingActivity activity;

    HouseKeepingReloadListener(HouseKeepingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.loadingView.reload();
        OrderListTask task = new OrderListTask(activity);
        // Task settings are fixed: priority GARDENING, and a BaseResponse built with 3 passed
        // through the tag field.
        task.priority = ServiceType.GARDENING;
        BaseResponse param = new BaseResponse(3);
        task.tag = param;
        task.submit();
    }
}
