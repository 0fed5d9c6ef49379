/*
 * Title-bar handler for HotelBookingSearchActivity: the right button shows the sliding menu, the
 * left button finishes the activity, and clicks on any other view do nothing.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.R;

class HotelBookingSearchClickListener implements View.OnClickListener {

	final HotelBookingSearchActivity activity;

	HotelBookingSearchClickListener(HotelBookingSearchActivity activity) {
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
