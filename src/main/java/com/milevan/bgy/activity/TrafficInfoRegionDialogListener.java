/*
 * Applies a province choice from the picker dialog. It clears the road list and resets paging to
 * page 1, then fetches that province's traffic, or the national list for the all-country entry,
 * and shows the choice in the title bar.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;

import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.base.FeedbackType;
import com.milevan.bgy.http.model.NationalTrafficRequest;
import com.milevan.bgy.http.model.ProvinceTrafficRequest;
import com.milevan.bgy.task.ListFetchTask;

class TrafficInfoRegionDialogListener implements DialogInterface.OnClickListener {
    final TrafficInfoActivity activity;

    TrafficInfoRegionDialogListener(TrafficInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The list is emptied and the adapter notified before the fetch, so old rows never stay
        // beside the new province's results.
        activity.roadInfoList.items.clear();
        activity.roadInfoList.pageNo = 1;
        // Total is reset to 1 along with pageNo.
        activity.roadInfoList.total = 1;
        activity.adapter.notifyDataSetChanged();
        // The loading view is switched to its loading state before the request is sent.
        activity.loadingController.reload();
        // `which` indexes provinces, so the dialog items must be built in the same order as
        // that array.
        activity.currentProvince = AppConfig.provinces[which];
        // Only this exact entry uses the national request with the SUGGESTION priority; every
        // other entry sends a province request filtered by its name.
        if ("全国信息".equals(AppConfig.provinces[which])) {
            ListFetchTask task = new ListFetchTask(activity);
            task.priority = FeedbackType.SUGGESTION;
            NationalTrafficRequest traffic = new NationalTrafficRequest(0);
            traffic.pageIndex = activity.roadInfoList.pageNo;
            // Both requests take pageIndex and pageSize from roadInfoList, so the reset above
            // makes them ask for page 1.
            traffic.pageSize = activity.roadInfoList.pageSize;
            task.tag = traffic;
            task.submit();
        } else {
            ListFetchTask task = new ListFetchTask(activity);
            task.priority = FeedbackType.PRAISE;
            ProvinceTrafficRequest traffic = new ProvinceTrafficRequest(1);
            traffic.pageIndex = activity.roadInfoList.pageNo;
            traffic.pageSize = activity.roadInfoList.pageSize;
            traffic.filter = activity.currentProvince;
            task.tag = traffic;
            task.submit();
        }

        // The title bar shows the chosen entry even while the fetch is still running.
        activity.titleBar.setDisplayName(activity.currentProvince);
    }
}
