/*
 * Runs the password change off the UI thread. doInBackground sends the logged-in user name with
 * the activity's old and new passwords, and onPostExecute hides the progress, then shows either a
 * success dialog or a failure toast.
 */
package com.milevan.bgy.activity;

import android.app.AlertDialog;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.service.password.ChangePasswordService;
import com.milevan.bgy.util.BackgroundTask;
import com.milevan.bgy.util.ToastHelper;

class ChangePasswordTask extends BackgroundTask {
    final ChangePasswordActivity activity;
    ChangePasswordTask(ChangePasswordActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    protected Object doInBackground(Object... params) {
        ChangePasswordService service = new ChangePasswordService();

        // oldPassword and newPassword are read here on the background thread, so the activity must
        // set them before the task is executed.
        return service.changePassword(

                AppHolder.getLoginInfo().userName,
                activity.oldPassword, activity.newPassword);
    }

    @Override
    protected void onPostExecute(Object result) {
        activity.dismissProgress();
        // The cast expects the service to have returned a Boolean; a null result would fail when
        // it is unboxed.
        boolean success = (boolean) result;

        if (success) {

            // 如果成功则需要提示 然后自动退出当前页面
            new AlertDialog.Builder(activity)
                    .setMessage("修改密码成功，请记住新密码")
                    .setPositiveButton("确定",
                            new ChangePasswordSuccessListener(this)).create()
                    .show();
        } else {
            ToastHelper.showToast(activity.getApplicationContext(),
                    "修改密码失败，请确认旧密码输入是否正确");
        }
    }
}
