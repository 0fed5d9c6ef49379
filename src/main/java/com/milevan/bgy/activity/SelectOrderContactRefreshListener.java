package com.milevan.bgy.activity;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.base.PaymentStatus;
import com.milevan.bgy.model.MessageResponse;
import com.milevan.bgy.task.DownloadTask;
import com.milevan.bgy.ui.component.OnReloadListener;

/**
 * Reload puts the loading view back, then refetches the contact list for the logged-in user.
 */
class SelectOrderContactRefreshListener implements OnReloadListener {
    final SelectOrderContactActivity activity;

    SelectOrderContactRefreshListener(SelectOrderContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        // The loading state is set before the task is submitted, so the retry view is replaced at
        // once.
        activity.loadingController.reload();

        DownloadTask task = new DownloadTask(activity);
        task.priority = PaymentStatus.UNPAID;

        MessageResponse request = new MessageResponse(0);
        // The user name travels in the request's message field, as in the first load; the task
        // reads it from task.tag.
        request.message = AppHolder.getLoginInfo().userName;
        task.tag = request;
        task.submit();
    }
}
