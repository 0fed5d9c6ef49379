/*
 * Dialog button handler for the arm and disarm password prompt: reads the password from the
 * dialog's custom view and hands it, with the stored position, to startPasswordTask.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.milevan.bgy.R;
import com.milevan.bgy.util.ToastHelper;

class IntelligentPasswordDialogListener implements DialogInterface.OnClickListener {

	final IntelligentActivity activity;
	final View view;
	final int position;

	IntelligentPasswordDialogListener(IntelligentActivity activity, View view, int position) {
		this.activity = activity;
		this.view = view;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		EditText passwordText = (EditText) view.findViewById(R.id.text_password);
		// The input is trimmed, so input made only of spaces counts as empty and triggers the
		// toast instead of a request.
		String password = passwordText.getText().toString().trim();
		if (password == null || password.equals("")) {
			ToastHelper.showToast(activity, "密码不能为空");
		} else {
			activity.startPasswordTask(password, position);
		}
	}
}
