/*
 * Receives the outcome of deleting one favorite at a fixed list position. An error marks the
 * callback failed and shows a toast, and onFinish removes the row only when no error was reported.
 * Each of onError, onResult and onFinish dismisses the delete dialog.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.i.collect.CollectEvents;
import com.milevan.bgy.util.ToastHelper;

class FavoriteDeleteCallback implements CollectEvents {

    final MyFavActivity activity;
    final int position;
    /**
     * Set only by onError, so that onFinish keeps the row after a failed delete.
     */
    boolean failed;

    FavoriteDeleteCallback(MyFavActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onError(Exception e) {
        failed = true;
        activity.deleteDialog.dismiss();
        ToastHelper.showToast(activity.getApplicationContext(), "删除失败");
    }

    @Override
    public void onResult(String message, Object data) {

        activity.deleteDialog.dismiss();
    }

    @Override
    public void onFinish() {

        // 删除要删除的行
        if (!failed) {
            activity.goodTypeAdapter.deleteItem(position);
        }
        activity.deleteDialog.dismiss();
    }
}
