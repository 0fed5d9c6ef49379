/*
 * On a tap, starts a GoodsInfoLoadTask for the bound GoodsDto, using the clicked view's context
 * and an empty argument array.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.soap.model.GoodsDto;
import com.milevan.bgy.ui.component.GoodsInfoLoadTask;

class ServiceDetailClickListener implements View.OnClickListener {

    final GoodsDto serviceDetail;
    final ShoppingCenterListItemAdapter adapter;

    ServiceDetailClickListener(ShoppingCenterListItemAdapter adapter,
	    GoodsDto serviceDetail) {
	super();
	this.adapter = adapter;
	this.serviceDetail = serviceDetail;
    }

    @Override
    public void onClick(View v) {
	// Each tap builds a new task, so repeated taps each start their own load.
	new GoodsInfoLoadTask(v.getContext(), serviceDetail).execute(new Object[0]);
    }

}
