/*
 * Broadcast receiver bound to HouseKeepingActivity that recounts cart rows through CartDbHelper on
 * each action_book_service broadcast; other actions are ignored.
 */
package com.milevan.bgy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.milevan.bgy.cart.CartDbHelper;

/**
 * Updates the cart badge whenever a service is booked.
 */
class HouseKeepingActionReceiver extends BroadcastReceiver {

	final HouseKeepingActivity activity;

	HouseKeepingActionReceiver(HouseKeepingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("action_book_service".equals(action)) {
			long count = CartDbHelper.getInstance(context).countItems();
			// Zero items hides the badge; otherwise the count is shown as text, so a count of 4
			// shows 4.
			if (count == 0) {
				activity.badgeView.hide();
			} else {
				activity.badgeView.setText("" + count);
				activity.badgeView.show();
			}
		}
	}
}
