/*
 * Click handler for HouseDetails: back finishes, the phone icon opens the call dialog, the collect
 * button shows a short toast, and any other view is ignored.
 */
package com.milevan.bgy.activity;

import android.view.View;
import android.widget.Toast;

import com.milevan.bgy.R;

class HouseDetailsClickListener implements View.OnClickListener {

	final HouseDetails activity;

	HouseDetailsClickListener(HouseDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ib_left) {
			activity.finish();
		} else if (v.getId() == R.id.hotel_tel_icon) {
			activity.showCallDialog();
		} else if (v.getId() == R.id.collect_btn) {
			Toast.makeText(activity, "暂无收藏接口，待规划", Toast.LENGTH_SHORT).show();
		}
	}
}
