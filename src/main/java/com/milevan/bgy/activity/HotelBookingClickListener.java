/*
 * Title-bar click handler for HotelBookingActivity: the right button opens the sliding menu and
 * the left button closes the screen; other views are ignored.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.R;

class HotelBookingClickListener implements View.OnClickListener {

	final HotelBookingActivity activity;

	HotelBookingClickListener(HotelBookingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.ib_right_1) {
			activity.getSlidingMenu().showMenu();
		} else if (view.getId() == R.id.ib_left) {
			activity.finish();
		}
	}
}
