/*
 * Loads the butler record for the activity's butlerId in the background and moves the activity's
 * loading controller to fail, no-data or success. On success it stores the record as butlerInfo,
 * which unlocks the actions in ButlerClickListener.
 */
package com.milevan.bgy.activity;

import android.text.TextUtils;
import android.view.View;

import com.milevan.bgy.goods.model.Banner;
import com.milevan.bgy.housekeeper.HouseKeeperQuery;
import com.milevan.bgy.soap.model.UserAccount;
import com.milevan.bgy.util.BackgroundTask;

class ButlerLoadTask extends BackgroundTask {
    final ButlerActivity activity;

    ButlerLoadTask(ButlerActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new HouseKeeperQuery().queryById(activity.butlerId);
    }

    @Override
    protected void onPostExecute(Object result) {
        if (!activity.destroyed) {
            UserAccount butler = (UserAccount) result;
            // A null result is a failed request and offers a retry, while a record with an empty
            // id is a valid answer meaning no butler is booked.
            if (butler == null) {
                activity.loadingController.fail("获取管家信息失败，请点击重试");
            } else if (TextUtils.isEmpty(butler.id)) {
                activity.loadingController.noData("您尚未预定管家服务");
            } else {
                // butlerInfo is assigned before showButler runs, and before the content view is
                // made visible.
                activity.butlerInfo = new Banner(butler);
                activity.loadingController.success();
                activity.contentView.setVisibility(View.VISIBLE);
                activity.showButler();
            }
        }
    }
}
