/*
 * Click listener for one item. It reports the tap, along with the clicked view, through the
 * adapter's listener, and does nothing when none is set.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.goods.model.Described;

class CommonServiceViewClickListener implements View.OnClickListener {
    final CommonServiceListAdapter adapter;
    final Described item;

    CommonServiceViewClickListener(CommonServiceListAdapter adapter,
	    Described item) {
	super();
	this.adapter = adapter;
	this.item = item;
    }

    @Override
    public void onClick(View v) {
	if (adapter.mListener != null) {
	    adapter.mListener.onItemViewClick(item, v);
	}
    }

}
