/*
 * Opens HotelInfoPicsActivity with the current hotel's pics as the pics extra, whichever view the
 * listener is attached to.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;

class HotelInfoPicsClickListener implements View.OnClickListener {

	final HotelInfoActivity activity;

	HotelInfoPicsClickListener(HotelInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HotelInfoPicsActivity.class);
		intent.putExtra("pics", activity.hotelDto.pics);
		activity.startActivity(intent);
	}
}
