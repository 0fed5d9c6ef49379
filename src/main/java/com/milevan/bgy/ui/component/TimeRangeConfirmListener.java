/*
 * Positive-button handler for the time range dialog: if checkTimeRange passes, it calls
 * tryNotifyTimeSet and dismisses the dialog; otherwise the dialog stays open.
 */
package com.milevan.bgy.ui.component;

import android.view.View;

class TimeRangeConfirmListener implements View.OnClickListener {

	final TimeRangeDialogShowListener showListener;

	TimeRangeConfirmListener(TimeRangeDialogShowListener showListener) {
		this.showListener = showListener;
	}

	@Override
	public void onClick(View v) {
		if (showListener.dialog.checkTimeRange()) {
			showListener.dialog.tryNotifyTimeSet();
			showListener.dialog.dismiss();
		}
	}
}
