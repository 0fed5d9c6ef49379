/*
 * Callback through which a contact chosen from the contact list is reported.
 */
package com.milevan.bgy.ui.adapter;

import com.milevan.bgy.bean.DeliveryAddress;

public interface ContactSelectListener{
	public void onContactSelected(DeliveryAddress contact);
}
