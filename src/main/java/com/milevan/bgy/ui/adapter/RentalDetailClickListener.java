/*
 * Click handler that passes the row's booking record to openHouseDetails on the adapter's
 * activity, the same action the contact listener takes.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.bean.BookingRecord;

class RentalDetailClickListener implements View.OnClickListener {
	final RentaisListItemAdapter adapter;
	final BookingRecord item;
	
	RentalDetailClickListener(RentaisListItemAdapter adapter, BookingRecord item){
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.mActivity.openHouseDetails(item);
	}
}
