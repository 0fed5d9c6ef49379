/*
 * Dialog button handler that dismisses the dialog and then finishes LoginActivity.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;

/**
 * 关闭对话框并结束登录界面
 */
class LoginDismissListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginDismissListener(LoginActivity reference) {
        this.activity = reference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before finish so that it is not left attached to a closing
        // activity.
        dialog.dismiss();
        activity.finish();
    }
}
