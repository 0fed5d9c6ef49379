/*
 * Sends the butler-call message (owner name, contact and text read from the activity) to the
 * feedback service off the main thread, then reports the outcome on the activity.
 */
package com.milevan.bgy.activity;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.feedback.FeedBackService;
import com.milevan.bgy.util.BackgroundTask;
import com.milevan.bgy.util.ToastHelper;

class ButlerCallSubmitTask extends BackgroundTask {
    final ButlerCallActivity activity;

    ButlerCallSubmitTask(ButlerCallActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The three fields are read on the background thread, so they must already be set before
        // the task starts.
        return new FeedBackService().createFeedBack(AppHolder.getLoginInfo().userId,
                activity.ownerName, activity.contact, activity.message);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Skips all UI work if the activity was destroyed while the request ran, so no dialog or
        // toast is attached to a dead window.
        if (!activity.destroyed) {
            activity.dismissProgress();
            String empId = (String) result;
            // An empty result or the string "0" both count as failure, for example a returned "0"
            // shows the retry toast, while "57" opens the success dialog.
            if (TextUtils.isEmpty(empId) || "0".equals(empId)) {
                ToastHelper.showToast(activity.getApplicationContext(), "提交留言失败，请重试");
            } else {
                // The dialog cannot be cancelled, so the only way out is its button, which
                // finishes the screen through ButlerCallDialogListener.
                new AlertDialog.Builder(activity).setCancelable(false).setMessage("留言成功")
                        .setPositiveButton("确定", new ButlerCallDialogListener(this)).create()
                        .show();
            }
        }
    }
}
