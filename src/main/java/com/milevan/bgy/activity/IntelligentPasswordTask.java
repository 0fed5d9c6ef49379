/*
 * Runs the arm or disarm request for IntelligentActivity off the UI thread, then dismisses the
 * password dialog and reports the outcome.
 */
package com.milevan.bgy.activity;

import android.text.TextUtils;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.intelligent.SecurityResult;
import com.milevan.bgy.util.BackgroundTask;
import com.milevan.bgy.util.ToastHelper;

/**
 * Arms (mode 2) or disarms (mode 1) all security areas with the given password.
 */
class IntelligentPasswordTask extends BackgroundTask {

	final IntelligentActivity activity;
	final int mode;
	final String password;

	IntelligentPasswordTask(IntelligentActivity activity, int mode, String password) {
		this.activity = activity;
		this.mode = mode;
		this.password = password;
	}

	@Override
	protected Object doInBackground(Object... objects) {
		SecurityResult result = null;
		// A mode other than 1 or 2 sends nothing and leaves result null.
		if (mode == 1) {
			result = activity.defenseStatus.disableAllSecurityArea(AppHolder.getLoginInfo().userId, password);
		} else if (mode == 2) {
			result = activity.defenseStatus.enableAllSecurityArea(AppHolder.getLoginInfo().userId, password);
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Object result) {
		// The dialog is dismissed first, so it closes even when the request returned null; in that
		// case no message is shown.
		activity.passwordDialog.dismiss();
		if (result == null) {
			return;
		}

		SecurityResult securityResult = (SecurityResult) result;
		if (securityResult.result) {
			// defenseState takes the mode just applied, so a successful disarm leaves 1 and a
			// successful arm leaves 2.
			activity.defenseState = mode;
			if (mode == 1) {
				ToastHelper.showToast(activity, "撤防成功");
				activity.infoText.setText("未布防");
			} else if (mode == 2) {
				ToastHelper.showToast(activity, "布防成功");
				activity.infoText.setText("已布防");
			}

			// Starts the follow-up task with 1000, then returns so the error toast below is not
			// reached.
			activity.startArmTask(1000);
			return;
		}

		String errorText = securityResult.message;
		// Falls back to a generic retry message when the server sends no message or an empty one.
		if (TextUtils.isEmpty(errorText)) {
			errorText = "操作失败，请重试";
		}
		ToastHelper.showToast(activity, errorText);
	}
}
