/*
 * Runnable that copies the activity's questions into its adapter, refreshes the list, then shows
 * either the no-data message or the list, depending on the adapter count.
 */
package com.milevan.bgy.activity;

import android.view.View;

class GoodsQuestionsUpdater implements Runnable{
    final GoodsQuestionsActivity activity;
    GoodsQuestionsUpdater(GoodsQuestionsActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        // Returns early once the activity is destroyed or before its list and adapter exist, so a
        // late post changes no views.
        if (activity.destroyed || activity.listView == null
                || activity.questionAdapter == null) {
            return;
        }

        activity.questionAdapter.setData(activity.questions);
        activity.questionAdapter.notifyDataSetChanged();

        // Visibility is chosen from the adapter's count after setData, not from the questions
        // field itself.
        if (activity.questionAdapter.getCount() == 0) {
            activity.loadingController.noData("暂无此商品咨询信息");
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
