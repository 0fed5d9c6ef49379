/*
 * Reacts to a reload request on the service screen. It first puts the activity's loading
 * controller back into its reload state, then submits a fresh order-list task bound to that
 * activity.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.base.AppConsts;
import com.milevan.bgy.model.BaseResponse;
import com.milevan.bgy.task.OrderListTask;
import com.milevan.bgy.ui.component.ReloadListener;

class ButlerServiceReloadListener implements ReloadListener {
    final ButlerServiceActivity activity;

    ButlerServiceReloadListener(ButlerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.loadingController.reload();
        OrderListTask task = new OrderListTask(activity);
        // Priority and tag are set on the task object before submit() starts it.
        task.priority = AppConsts.MESSAGE_LIST_REPAIR_ORDERS_COMPLETED;
        task.tag = new BaseResponse(1);
        task.submit();
    }
}
