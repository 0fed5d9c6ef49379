/*
 * Once the dialog is shown, installs TimeRangeConfirmListener directly on its positive button.
 * This replaces the default handler, which would dismiss the dialog on every tap.
 */
package com.milevan.bgy.ui.component;

import android.content.DialogInterface;
import android.widget.Button;

class TimeRangeDialogShowListener implements android.content.DialogInterface.OnShowListener {

	final CalnenixTimePickerRangeDialog dialog;

	TimeRangeDialogShowListener(CalnenixTimePickerRangeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		final Button btnPositive = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		btnPositive.setOnClickListener(new TimeRangeConfirmListener(this));
	}
}
