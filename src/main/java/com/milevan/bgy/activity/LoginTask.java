/*
 * Runs a login off the UI thread with the account and the second credential given to the
 * constructor. On return it closes the activity's wait dialog. A null result only shows a failure
 * toast. A user record replaces the stored login, saves the email and the credential as the last
 * name and password, and copies the credential into the login's code. It then opens MainActivity
 * and finishes the login screen. Nothing happens after return if the activity is destroyed.
 */
package com.milevan.bgy.activity;

import android.content.Intent;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.bean.ServiceSummary;
import com.milevan.bgy.service.user.UserInfo;
import com.milevan.bgy.service.user.UserLoginService;
import com.milevan.bgy.util.BackgroundTask;
import com.milevan.bgy.util.LoginPreferences;
import com.milevan.bgy.util.ToastHelper;

/**
 * 登陆任务
 */
class LoginTask extends BackgroundTask {
    final String account;
    final String userName;

    final LoginActivity activity;

    LoginTask(LoginActivity reference, String eAccount, String password) {
        this.activity = reference;
        this.account = eAccount;
        // The third constructor argument is kept here and sent as the second login argument.
        this.userName = password;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new UserLoginService().login(account, userName, false);
    }

    @Override
    protected void onPostExecute(Object result) {
        if (!activity.destroyed) {
            if (null != activity.loginDialog) {
                // 关闭等待框
                activity.loginDialog.dismiss();
                activity.loginDialog = null;
            }

            // 登陆失败
            if (result == null) {
                ToastHelper.showToast(activity.getApplication(), "登录失败,请检查用户名或密码");
            } else {

                // 导入登录信息
                ServiceSummary profile = new ServiceSummary((UserInfo) result);

                // 清除原数据
                AppHolder.clearLoginInfo();

                // 保存登录信息
                AppHolder.saveLoginInfo(profile);

                // 保存登录信息
                LoginPreferences.saveLastUserName(activity.getApplicationContext(), AppHolder.getLoginInfo().email);
                // The same field that was sent to login is stored as the last password.
                LoginPreferences.saveLastUserPwd(activity.getApplicationContext(), userName);
                // 提示登陆成功
                ToastHelper.showToast(activity.getApplication(), "登录成功");
                // Set after saveLoginInfo, so getLoginInfo returns the new profile at this point.
                AppHolder.getLoginInfo().code = userName;
                // 进入新的页面
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
