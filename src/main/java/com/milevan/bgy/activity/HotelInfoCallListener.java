/*
 * Dialog button handler that places a phone call to the shown hotel's addressTel.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class HotelInfoCallListener implements DialogInterface.OnClickListener {

	final HotelInfoActivity activity;

	HotelInfoCallListener(HotelInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// ACTION_CALL dials at once without showing the dialer screen and needs the CALL_PHONE
		// permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.hotelDto.addressTel));
		activity.startActivity(intent);
	}
}
