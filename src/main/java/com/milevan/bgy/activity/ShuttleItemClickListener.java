/*
 * Opens the booking screen for the tapped shuttle. It takes the CartItem from the activity's
 * adapter at the clicked position and passes it under "ButlerServiceShuttle", the extra that
 * ButlerServiceBookActivity reads.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.milevan.bgy.bean.CartItem;

public class ShuttleItemClickListener implements AdapterView.OnItemClickListener {
	final ButlerServiceShuttleActivity activity;
	
	public ShuttleItemClickListener(ButlerServiceShuttleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is used directly as the adapter index, which holds because this list has no
		// header rows.
		CartItem item = (CartItem) activity.adapter.getItem(position);
		Intent intent = new Intent(activity, ButlerServiceBookActivity.class);
		intent.putExtra("ButlerServiceShuttle", item);
		activity.startActivity(intent);
	}
}
