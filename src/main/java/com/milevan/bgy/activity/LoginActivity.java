/*
 * Login screen that fills in the last saved user name and password and may log in automatically.
 * checkNetwork decides whether any login can start: without a network it shows a blocking dialog.
 * attemptLogin checks the inputs, cancels any earlier LoginTask, starts a new one and shows a
 * non-cancelable progress dialog. onResume checks the network again each time, and onDestroy
 * dismisses both dialogs and cancels the task.
 */
package com.milevan.bgy.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.milevan.bgy.BootApp;
import com.milevan.bgy.R;
import com.milevan.bgy.util.BackgroundTask;
import com.milevan.bgy.util.LoginPreferences;
import com.milevan.bgy.util.ViewUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class LoginActivity extends BasePhoneActivity {

	private EditText userNameInput, passwordInput;
	private BackgroundTask loginTask;

	ProgressDialog loginDialog;

	private void initViews() {
		userNameInput = (EditText) findViewById(R.id.userNameInput);
		passwordInput = (EditText) findViewById(R.id.passwordInput);

		String userName = LoginPreferences.getLastUserName(getApplicationContext());
		String password = LoginPreferences.getLastUserPwd(getApplicationContext());

		// Both values are turned into strings, never null, before they are put into the inputs.
		userName = ViewUtils.nullToEmpty(userName);
		password = ViewUtils.nullToEmpty(password);

		userNameInput.setText(userName);
		passwordInput.setText(password);

		// Auto-login happens only with a network, when the "logout" extra is absent or false, and
		// when isFirstLogin returns false. Without a network, checkNetwork has already shown its
		// dialog.
		if (checkNetwork()) {
			Intent intent = getIntent();
			// The default of false means that a normal launch without the extra counts as not
			// logged out.
			Boolean logout = intent.getBooleanExtra("logout", false);

			if (!logout) {
				// auto login

				boolean autoLogin = !LoginPreferences.isFirstLogin(getApplicationContext());

				if (autoLogin) {
					attemptLogin();
				}
			}
		}
	}

	private void checkUpdate() {
		UmengUpdateAgent.setUpdateAutoPopup(false);
		MobclickAgent.updateOnlineConfig(this);
	}

	private void attemptLogin() {

		String userName = userNameInput.getText().toString();
		String password = passwordInput.getText().toString();

		// Checks run in order: empty user name, then empty password, then the network. The first
		// failing check ends the attempt with no task started.
		if (TextUtils.isEmpty(userName)) {
			Toast.makeText(this, "用户名不能为空", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(password)) {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_LONG).show();
		} else if (checkNetwork()) {
			if (loginDialog != null) {
				loginDialog.dismiss();
			}

			if (loginTask != null) {
				loginTask.cancel();
				loginTask = null;
			}

			loginTask = new LoginTask(this, userName, password);

			loginTask.execute(new Object[0]);
			// The two false arguments make the dialog determinate and non-cancelable; it is stored
			// so that the next attempt or onDestroy can dismiss it.
			loginDialog = ProgressDialog.show(this, null, "正在登录...", false, false);
		}
	}

	private AlertDialog networkDialog;

	/**
	 * The shared network type is refreshed first. A value of 7 shows the non-cancelable dialog and
	 * returns false; any other value returns true. Each branch first dismisses an earlier dialog,
	 * so repeated calls never stack dialogs.
	 */
	private boolean checkNetwork() {
		boolean flag = false;
		BootApp.initNetworkType();

		if (com.milevan.bgy.BootApp.networkType == 7) {
			if (networkDialog != null) {
				networkDialog.dismiss();
				networkDialog = null;
			}
			AlertDialog.Builder localBuilder = new AlertDialog.Builder(this)
					.setTitle("温馨提示")
					.setCancelable(false)
					.setMessage("当前无可用网络,请检查网络!")
					.setNegativeButton("网络设置", new WirelessSettingsListener(this))
					.setPositiveButton("退出", new LoginDismissListener(this));
			networkDialog = localBuilder.create();
			networkDialog.show();

		} else {
			if (networkDialog != null) {
				networkDialog.dismiss();
				networkDialog = null;
			}
			flag = true;
		}

		return flag;
	}

	/**
	 * Only the login and register buttons are handled; clicks from any other view are ignored.
	 */
	public void onClick(View view) {
		if (view.getId() == R.id.loginButton) {
			attemptLogin();
		} else if (view.getId() == R.id.registerButton) {

			Intent intent = new Intent(this, RegisterWebActivity.class);

			startActivity(intent);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		checkUpdate();

		initViews();
	}

	@Override
	protected void onDestroy() {
		if (networkDialog != null) {
			networkDialog.dismiss();
			networkDialog = null;
		}

		if (loginDialog != null) {
			loginDialog.dismiss();
			loginDialog = null;
		}

		if (loginTask != null) {
			loginTask.cancel();
			loginTask = null;
		}

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Also runs right after onCreate, where initViews already checked; without a network the
		// first dialog is dismissed and replaced by a new one.
		checkNetwork();

	}
}
