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
		// The pickers open only for time-based goods. With no goods item, or one that isn't
		// time-based, every click is ignored.
		if (serviceTimeView.mGoodsItem == null
				|| !serviceTimeView.mGoodsItem.isTimeBased()) {
			return;
		}

		if (view.getId() == R.id.layoutServiceTimeStartDate) {
			serviceTimeView.mStartDatePicker.show();
		} else if (view.getId() == R.id.layoutServiceTimeEndDate) {
			serviceTimeView.mEndDatePicker.show();
		} else if (view.getId() == R.id.layoutServiceTimeRange) {
			serviceTimeView.mTimeRangePicker.show();
		}
	}

}
