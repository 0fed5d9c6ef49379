/*
 * Opens a ServiceTimeView's start-date, end-date or time-range picker, according to which layout
 * was tapped. It acts only when the view has a goods item that is time based, and other ids are
 * ignored.
 */
package com.milevan.bgy.ui.component;

import android.view.View;

import com.milevan.bgy.R;

class ServiceTimeClickListener implements View.OnClickListener {

	final ServiceTimeView serviceTimeView;

	ServiceTimeClickListener(ServiceTimeView serviceTimeView) {
		this.serviceTimeView = serviceTimeView;
	}

	@Override
	public void onClick(View view) {
		if (serviceTimeView.mGoodsItem == null
				|| !serviceTimeView.mGoodsItem.isTimeBased()) {
			return;
		}

		if (view.getId() == R.id.layout_start_date) {
			serviceTimeView.mStartDatePicker.show();
		} else if (view.getId() == R.id.layout_end_date) {
			serviceTimeView.mEndDatePicker.show();
		} else if (view.getId() == R.id.layout_service_time) {
			serviceTimeView.mTimeRangePicker.show();
		}
	}

}
