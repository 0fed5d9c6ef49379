/*
 * Click handler that makes the row's contact the adapter's default, saves it through
 * AddressDbHelper, redraws the list, then tells any registered selection listener.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.cart.AddressDbHelper;
import com.milevan.bgy.bean.DeliveryAddress;

class ContactSelectClickListener implements View.OnClickListener {
	final SelectOrderContactAdapter adapter;
	final DeliveryAddress contact;
	
	ContactSelectClickListener(SelectOrderContactAdapter adapter, DeliveryAddress contact){
		this.adapter = adapter;
		this.contact = contact;
	}

	@Override
	public void onClick(View v) {
		// The default is set before notifyDataSetChanged so the redraw reads the new choice.
		adapter.mDefContact = contact;
		AddressDbHelper.getInstance(adapter.mContext).saveAddress(contact);
		adapter.notifyDataSetChanged();
		// The listener is optional; without one, only the list and storage change.
		if(adapter.mListener != null){
			adapter.mListener.onContactSelected(contact);
		}
	}
}
