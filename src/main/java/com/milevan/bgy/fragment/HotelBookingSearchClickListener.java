/*
 * Search button handler for the hotel panel. On the hotel list it opens the search screen with
 * extras level -1, the keyword as filter and an empty hotelName. On the search screen it reloads
 * results in place and closes the menu. With no host set, a click does nothing.
 */
package com.milevan.bgy.fragment;

import android.content.Intent;
import android.view.View;

import com.milevan.bgy.activity.HotelBookingActivity;
import com.milevan.bgy.activity.HotelBookingSearchActivity;

class HotelBookingSearchClickListener implements View.OnClickListener {
	final HotelBookingLeftSlidingFragment owner;

	HotelBookingSearchClickListener(HotelBookingLeftSlidingFragment f) {
		owner = f;
	}

	@Override
	public void onClick(View v) {
		String input = owner.keywordEdit.getText().toString();
		if (owner.activity instanceof HotelBookingActivity) {
			Intent i = new Intent(owner.activity,
					HotelBookingSearchActivity.class);
			i.putExtra("level", -1);
			i.putExtra("filter", input);
			i.putExtra("hotelName", "");
			owner.activity.startActivity(i);
		} else if (owner.activity instanceof HotelBookingSearchActivity) {
			HotelBookingSearchActivity activity = (HotelBookingSearchActivity) owner.activity;
			activity.reloadHotels(input, -1, "");
			activity.toggle();
		}
	}
}
