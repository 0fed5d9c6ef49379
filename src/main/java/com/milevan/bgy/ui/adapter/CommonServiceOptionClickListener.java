/*
 * Click listener tied to one item and one of its specs. A tap reports that pair through the
 * adapter's CommonServiceListener.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.goods.model.Described;
import com.milevan.bgy.goods.model.Labeled;

class CommonServiceOptionClickListener implements View.OnClickListener {

    final CommonServiceListAdapter adapter;
    final Described item;
    final Labeled spec;

    CommonServiceOptionClickListener(CommonServiceListAdapter adapter,
	    Described item, Labeled spec) {
	super();
	this.adapter = adapter;
	this.item = item;
	this.spec = spec;
    }

    @Override
    public void onClick(View v) {
	// With no listener set on the adapter, the tap is dropped.
	if (adapter.mListener != null) {
	    adapter.mListener.onItemSpecClick(item, spec);
	}
    }

}
