/*
 * Opens HotelInfoActivity for the tapped hotel, passing its entry from the activity's loaded page
 * under the extra key hotelDto.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HotelBookingItemClickListener implements AdapterView.OnItemClickListener {

	final HotelBookingActivity activity;

	HotelBookingItemClickListener(HotelBookingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		Intent intent = new Intent(activity, HotelInfoActivity.class);
		// Position is offset by one: list position 1 reads items.get(0), and position 5 reads
		// items.get(4).
		intent.putExtra("hotelDto", activity.pageData.items.get(i - 1));
		activity.startActivity(intent);
	}
}
