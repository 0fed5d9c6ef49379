/*
 * Click handler that casts the adapter's context to SelectOrderContactActivity and asks it to
 * confirm deletion of the row position captured at bind time.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.activity.SelectOrderContactActivity;

class ContactRemoveClickListener implements View.OnClickListener {
	final SelectOrderContactAdapter adapter;
	final int position;
	
	ContactRemoveClickListener(SelectOrderContactAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		((SelectOrderContactActivity)adapter.mContext).confirmDelete(position);
	}
}
