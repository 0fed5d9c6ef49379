/*
 * Runnable that pushes the activity's evaluates list into its adapter, then chooses what is
 * visible: the no-data message when the adapter is empty, otherwise the list.
 */
package com.milevan.bgy.activity;

import android.view.View;

class GoodsEvaluateUpdater implements Runnable{
    final GoodsEvaluateActivity activity;
    GoodsEvaluateUpdater(GoodsEvaluateActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        // Does nothing once the activity is destroyed, or before its list or adapter is set up.
        if (activity.destroyed || activity.listView == null
                || activity.adapter == null) {
            return;
        }

        activity.adapter.setData(activity.evaluates);
        activity.adapter.notifyDataSetChanged();

        // The count comes from the adapter after setData, so an empty or null evaluates list both
        // lead to the no-data branch only if the adapter reports 0.
        if (activity.adapter.getCount() == 0) {
            activity.loadingController.noData("暂无此商品评价信息");
            activity.loadingController
                    .setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.INVISIBLE);
        } else {

            activity.loadingController.success();
            activity.loadingController.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
        }
    }

}
