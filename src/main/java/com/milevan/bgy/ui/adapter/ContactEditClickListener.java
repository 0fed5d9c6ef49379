/*
 * Click handler that casts the adapter's context to SelectOrderContactActivity and passes it the
 * row's contact to edit, so the adapter must be built with that activity as its context.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.activity.SelectOrderContactActivity;
import com.milevan.bgy.bean.DeliveryAddress;

class ContactEditClickListener implements View.OnClickListener {
	final SelectOrderContactAdapter adapter;
	final DeliveryAddress contact;
	
	ContactEditClickListener(SelectOrderContactAdapter adapter, DeliveryAddress contact){
		this.adapter = adapter;
		this.contact = contact;
	}

	@Override
	public void onClick(View v) {
		((SelectOrderContactActivity)adapter.mContext).editContact(contact);
	}
}
