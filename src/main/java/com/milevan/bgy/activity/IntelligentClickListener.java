/*
 * Routes clicks on IntelligentActivity's security screen by view id: the info page, the service
 * page, arm and disarm requests, dialer shortcuts and the log status line. The menuTitle, password
 * and deviceId fields it reads are filled by IntelligentLoadTask.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.milevan.bgy.R;

class IntelligentClickListener implements View.OnClickListener {

	final IntelligentActivity activity;

	IntelligentClickListener(IntelligentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.armButton) {
			Intent introIntent = new Intent();
			introIntent.putExtra("content", activity.menuTitle);
			introIntent.setClass(activity, IntelligentIntroActivity.class);
			activity.startActivity(introIntent);
		} else if (view.getId() == R.id.disarmButton) {
			// Without a menu entry or its code there is nothing to open, so the click is dropped.
			if (activity.menuEntry == null || activity.menuEntry.code == null) {
				return;
			}
			Intent intent = new Intent(activity, ShoppingCenterActivity.class);
			intent.putExtra("EXTRA_MENU", activity.menuEntry);
			activity.startActivity(intent);
		} else if (view.getId() == R.id.actionButton1) {
			// setDefenseState takes the same codes as IntelligentPasswordTask: 2 arms and 1
			// disarms.
			activity.setDefenseState(2);
		} else if (view.getId() == R.id.actionButton2) {
			activity.setDefenseState(1);
		} else if (view.getId() == R.id.labelText1) {
			try {
				// password holds the service number copied from serviceTel by IntelligentLoadTask;
				// ACTION_DIAL only opens the dialer, and any failure to start it is swallowed.
				Uri uri = Uri.parse("tel:" + activity.password);
				Intent callServiceIntent = new Intent(Intent.ACTION_DIAL, uri);
				activity.startActivity(callServiceIntent);
			} catch (Exception ex) {
			}
		} else if (view.getId() == R.id.labelText2) {
			try {
				// deviceId holds the alarm centre number taken from alarmCenterTel.
				Uri uri = Uri.parse("tel:" + activity.deviceId);
				Intent callServiceIntent = new Intent(Intent.ACTION_DIAL, uri);
				activity.startActivity(callServiceIntent);
			} catch (Exception ex) {
			}
		} else if (view.getId() == R.id.statusText || view.getId() == R.id.contentLayout) {
			// Tag 0: loading the log failed, retry; tag 3: a log entry is shown, open the full log
			int tag = (Integer) activity.statusText.getTag();
			// The tag is set by IntelligentLogTask; tags 1 (loading) and 2 (empty) fall through
			// with no action.
			if (tag == 0) {
				activity.refreshDefenseStatus();
			} else if (tag == 3) {
				Intent intent = new Intent();
				intent.setClass(activity, IntelligentLogActivity.class);
				activity.startActivity(intent);
			}
		}
	}
}
