/*
 * Hands the result of the broadcast fetch, keyed by the logged-in user's region, to the activity's
 * loading controller and list. The result ends in one of three states: failed with retry, no data,
 * or shown.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.service.radio.CommunityRadioList;
import com.milevan.bgy.service.radio.RadioService;
import com.milevan.bgy.util.BackgroundTask;

/**
 * Fetches community broadcasts for the user's region off the main thread.
 */
class UserMessagesLoadTask extends BackgroundTask {
    final UserMessagesActivity activity;

    UserMessagesLoadTask(UserMessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The region id is read on the background thread, so login info must already be available
        // when the task runs.
        return new RadioService().getCommunityRadioByRegionId(
                AppHolder.getLoginInfo().regionId);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Skips all UI work if the activity was destroyed while the request ran.
        if (!activity.destroyed) {
            CommunityRadioList messages = (CommunityRadioList) result;
            // Null means the request failed and offers a retry, while an empty list is a valid
            // answer shown as no data.
            if (messages == null) {
                activity.loadingController.fail("获取社区广播失败，请点击重试");
            } else if (messages.isEmpty()) {
                activity.loadingController.noData("暂无社区广播信息");
            } else {
                activity.loadingController.success();
                // New broadcasts are appended to the activity's list, and the adapter is then told
                // to redraw.
                activity.messages.addAll(messages);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
