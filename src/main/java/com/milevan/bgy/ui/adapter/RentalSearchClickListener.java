/*
 * Click handler that starts RentaisSearchActivity with an empty filter and an agent type parsed
 * from the bound page's sortField.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.milevan.bgy.activity.RentaisSearchActivity;
import com.milevan.bgy.bean.BookingPage;

class RentalSearchClickListener implements View.OnClickListener {
	final RentaisListItemAdapter adapter;
	final BookingPage type;
	
	RentalSearchClickListener(RentaisListItemAdapter adapter, BookingPage type){
		this.adapter = adapter;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, RentaisSearchActivity.class);
		intent.putExtra("filter", "");
		// parseInt throws NumberFormatException, not caught here, when sortField is null or not a
		// whole number; "2" gives agentType 2.
		intent.putExtra("agentType", Integer.parseInt(type.sortField));
		adapter.mContext.startActivity(intent);
	}
}
