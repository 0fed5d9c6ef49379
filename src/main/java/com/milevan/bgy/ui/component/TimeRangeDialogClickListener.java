/*
 * Dialog button handler that dismisses the time range dialog only for a valid range. For a valid
 * range it calls tryNotifyTimeSet and marks the dialog closeable first. For an invalid range it
 * marks the dialog not closeable.
 */
package com.milevan.bgy.ui.component;

import android.content.DialogInterface;

class TimeRangeDialogClickListener implements android.content.DialogInterface.OnClickListener {

	final CalnenixTimePickerRangeDialog dialog;

	TimeRangeDialogClickListener(CalnenixTimePickerRangeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		if (dialog.checkTimeRange()) {
			dialog.tryNotifyTimeSet();
			dialog.dialogCloseable(dialogInterface, true);
			dialogInterface.dismiss();
		} else {
			dialog.dialogCloseable(dialogInterface, false);
		}
	}
}
