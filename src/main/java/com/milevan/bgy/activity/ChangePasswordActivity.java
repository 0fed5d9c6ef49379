/*
 * Takes the old, new and confirmation passwords and starts a background task to change the
 * password. validateInput checks the fields in order and copies accepted values into oldPassword
 * and newPassword, where other classes in the package can read them. submitPassword shows a
 * progress message and replaces any task that is still pending.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.milevan.bgy.R;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.BackgroundTask;
import com.milevan.bgy.util.ToastHelper;
import com.milevan.bgy.util.ViewUtils;

public class ChangePasswordActivity extends BasePhoneActivity {
	private TitleBar titleBar;
	private EditText oldPasswordField;
	private EditText newPasswordField;
	private EditText confirmPasswordField;
	private Button submitButton;

	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.changePasswordTitleBar);
		oldPasswordField = (EditText) findViewById(R.id.oldPasswordField);
		newPasswordField = (EditText) findViewById(R.id.newPasswordField);
		confirmPasswordField = (EditText) findViewById(R.id.confirmPasswordField);
		submitButton = (Button) findViewById(R.id.submitButton);
		titleBar.bindActivity(this);
	}

	private void bindListeners() {
		ChangePasswordClickListener clickListener = new ChangePasswordClickListener(this);		
		submitButton.setOnClickListener(clickListener);
	}

	String oldPassword;
	String newPassword;

	final boolean validateInput() {
		boolean valid = false;
		// Prefixing an empty string turns each Editable into a plain String for the checks below.
		String oldPasswordInput = "" + oldPasswordField.getText();
		String newPasswordInput = "" + newPasswordField.getText();
		String confirmPasswordInput = "" + confirmPasswordField.getText();
		// Only the first failing check reports an error, and the method then returns false.
		if (TextUtils.isEmpty(oldPasswordInput)) {
			ViewUtils.showErrorText(oldPasswordField, "请输入旧密码");
		} else if (TextUtils.isEmpty(newPasswordInput)) {
			ViewUtils.showErrorText(newPasswordField, "请输入新密码");
		} else if (newPasswordInput.length() < 6 || newPasswordInput.length() > 15) {
			ViewUtils.showErrorText(newPasswordField, "密码长度需要6-15个字符");
		} else if (TextUtils.isEmpty(confirmPasswordInput)) {
			ViewUtils.showErrorText(confirmPasswordField, "请输入确认密码");
		} else if (!newPasswordInput.equals(confirmPasswordInput)) {
			// A mismatch is shown as a toast rather than as an error on one field.
			ToastHelper.showToast(getApplicationContext(), "新密码与确认密码不一致，请重新输入");
		} else {
			// These fields are written only when every check passes, so they always hold the last
			// accepted input.
			oldPassword = oldPasswordInput;
			newPassword = newPasswordInput;
			valid = true;
		}
		return valid;
	}

	private BackgroundTask passwordTask;

	final void submitPassword() {
		showProgress("正在提交，请稍候");
		// Any earlier task is cancelled and dropped first, so at most one change request is held
		// at a time.
		if (passwordTask != null) {
			passwordTask.cancel();
			passwordTask = null;
		}

		passwordTask = new ChangePasswordTask(this);
		passwordTask.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changepassword);
		initViews();
		bindListeners();
	}

}
