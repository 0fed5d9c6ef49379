/*
 * Loads the security status for IntelligentActivity in two calls: contact info for the login
 * region, then the owner's house status, which is fetched only if the first call returns data.
 * Contact numbers and the title are copied into activity fields on the worker thread. The UI steps
 * swap the loading and scroll views and fill the status texts, and a null from either call shows
 * the retry message.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.intelligent.HouseInfo;
import com.milevan.bgy.soap.model.ServiceContactInfo;
import com.milevan.bgy.util.BackgroundTask;

class IntelligentLoadTask extends BackgroundTask {

	final IntelligentActivity activity;

	IntelligentLoadTask(IntelligentActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... objects) {
		ServiceContactInfo info = activity.defenseStatus.getIntelligentInfo(AppHolder.getLoginInfo().regionId);
		HouseInfo houseInfo = null;

		if (info != null) {
			// Set on the worker thread and kept even if the status call below returns null.
			activity.deviceId = info.alarmCenterTel;
			activity.password = info.serviceTel;
			activity.menuTitle = info.content;
			houseInfo = activity.defenseStatus.getOwnerIntelligentStatus(AppHolder.getLoginInfo().userId);
		}
		return houseInfo;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (activity.loadingView != null) {
			activity.loadingView.reload();
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.scrollView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		// Skips UI work if the activity was destroyed while the request ran.
		if (activity.destroyed || activity.loadingView == null) {
			return;
		}

		if (result == null) {
			activity.loadingView.fail("读取数据失败，请点击重试");
		} else {
			activity.loadingView.success();
			activity.loadingView.setVisibility(View.GONE);
			activity.scrollView.setVisibility(View.VISIBLE);

			HouseInfo info = (HouseInfo) result;
			activity.topScrollText.setText(info.openState);
			activity.bottomScrollText.setText(info.paymentStatus);
			activity.infoText.setText(info.ministryDefense);
			activity.detailText1.setText(info.sensor);
			activity.detailText2.setText(info.networkingStatus);
			activity.detailText3.setText(info.sosStatus);

			// Arming is only possible for an opened and paid-up service
			activity.defenseEnabled = !"未开通".equals(info.openState) && !"未缴费".equals(info.paymentStatus);
			activity.actionButton1.setEnabled(activity.defenseEnabled);
			activity.actionButton2.setEnabled(activity.defenseEnabled);
			// The button label depends on openState alone: the unopened text offers an
			// application, and any other text offers a service change.
			if ("未开通".equals(info.openState)) {
				activity.disarmButton.setText("申办业务");
			} else {
				activity.disarmButton.setText("业务变更");
			}
			// defenseState uses the IntelligentPasswordTask codes: the disarmed text gives 1, and
			// any other value, including null, gives 2.
			if ("未布防".equals(info.ministryDefense)) {
				activity.defenseState = 1;
			} else {
				activity.defenseState = 2;
			}
		}
	}
}
