/*
 * Opens GoodsTypeActivity for a single goods type when tapped. It passes the type id and title as
 * extras, along with the onlyOneType flag set to true.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.milevan.bgy.activity.GoodsTypeActivity;

class ShoppingCenterTypeClickListener implements View.OnClickListener {

    final ShoppingCenterListItemAdapter adapter;
    final String typeId;
    final String title;

    ShoppingCenterTypeClickListener(ShoppingCenterListItemAdapter adapter,
	    String typeId, String title) {
	this.adapter = adapter;
	this.typeId = typeId;
	this.title = title;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent(v.getContext(),
		GoodsTypeActivity.class);
	intent.putExtra("onlyOneType", true);
	intent.putExtra("typeId", typeId);
	intent.putExtra("EXTRA_TITLE", title);
	// The tapped view's context both builds the intent and launches it.
	v.getContext().startActivity(intent);
    }

}
