/*
 * Dialog button handler that calls the tel number of the rental listing shown in HouseDetails.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class HouseDetailsCallListener implements DialogInterface.OnClickListener {

	final HouseDetails activity;

	HouseDetailsCallListener(HouseDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// ACTION_CALL starts the call directly, skipping the dialer, and requires the CALL_PHONE
		// permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.rentalDto.tel));
		activity.startActivity(intent);
	}
}
