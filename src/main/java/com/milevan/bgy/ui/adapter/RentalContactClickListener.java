/*
 * Click handler that opens house details for the booking record captured at bind time, through
 * openHouseDetails on the adapter's activity.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.bean.BookingRecord;

class RentalContactClickListener implements View.OnClickListener {
	final RentaisListItemAdapter adapter;
	final BookingRecord item;
	
	RentalContactClickListener(RentaisListItemAdapter adapter, BookingRecord item){
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.mActivity.openHouseDetails(item);
	}
}
