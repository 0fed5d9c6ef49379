/*
 * Runs the security screen: it shows an advert, loads the current defense state and lets the user
 * switch between guarded and not guarded after entering a password. The network work runs in
 * BackgroundTask subclasses kept in two slots, statusTask and armTask. Each start method cancels
 * the task already in its slot, so each slot has at most one running task. statusTask is shared by
 * the status load and the password task, so starting one cancels the other. onDestroy cancels both
 * slots.
 */
package com.milevan.bgy.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.goods.model.CategoryGroup;
import com.milevan.bgy.intelligent.IntelligentApi;
import com.milevan.bgy.ui.component.AdvertiseView;
import com.milevan.bgy.ui.component.KWAutoScrollTextView;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.BackgroundTask;
import com.milevan.bgy.util.ToastHelper;

public class IntelligentActivity extends BasePhoneActivity {

	private TitleBar titleBar;

	LoadingCtroller loadingView;

	ScrollView scrollView;

	private AdvertiseView advertiseView;

	TextView statusText;
	KWAutoScrollTextView topScrollText, bottomScrollText;

	private Button armButton;
	Button disarmButton;

	TextView infoText, detailText1, detailText2, detailText3;

	Button actionButton1, actionButton2;

	private TextView labelText1, labelText2;

	private LinearLayout contentLayout;

	ProgressDialog passwordDialog;
	/**
	 * statusTask holds an IntelligentLoadTask or an IntelligentPasswordTask; armTask holds an
	 * IntelligentLogTask.
	 */
	private BackgroundTask statusTask, armTask;

	String menuTitle;
	CategoryGroup menuEntry;

	String deviceId, password;

	// 1 is not guarded, 2 is guarded
	int defenseState = 1;
	/**
	 * While this stays false, setDefenseState returns at once without a dialog or a toast.
	 */
	boolean defenseEnabled = false;
	
	IntelligentApi defenseStatus = new IntelligentApi();

	/**
	 * If the requested state equals the current one, a toast names it and nothing else happens.
	 * For example, with defenseState 2, a request for 2 only shows the toast, while a request for
	 * 1 opens the password dialog. The dialog's listener receives the inflated view together with
	 * the target state.
	 */
	void setDefenseState(int state) {
		if (defenseEnabled) {
			if (state == this.defenseState) {
				String defence = "";
				if (state == 2) {
					defence = "布防";
				} else {
					defence = "撤防";
				}
				ToastHelper.showToast(getApplicationContext(), String.format("当前状态已经是%s状态", new Object[] { defence }));
				return;
			}

			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			final View v = inflater.inflate(R.layout.defense_password, null);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("请输入安防密码");
			builder.setView(v);
			builder.setPositiveButton("确定", new IntelligentPasswordDialogListener(this, v, state));

			// A null listener lets the cancel button just close the dialog.
			builder.setNegativeButton("取消", null);

			builder.show();
		}
	}

	/**
	 * delay is handed to the new IntelligentLogTask; refreshDefenseStatus passes 0.
	 */
	void startArmTask(long delay) {
		if (armTask != null) {
			armTask.cancel();
			armTask = null;
		}

		armTask = new IntelligentLogTask(this, delay);
		armTask.execute(new Object[0]);
	}

	/**
	 * The progress dialog is cancelable(false), so the back key cannot close it while the password
	 * task runs. Any earlier dialog is dismissed first so that two dialogs are never stacked.
	 */
	void startPasswordTask(String password1, int state) {
		if (statusTask != null) {
			statusTask.cancel();
			statusTask = null;
		}

		if (passwordDialog != null) {
			passwordDialog.dismiss();
			passwordDialog = null;
		}

		passwordDialog = new ProgressDialog(this);
		passwordDialog.setCancelable(false);
		passwordDialog.setMessage("请稍候");
		passwordDialog.show();

		statusTask = new IntelligentPasswordTask(this, state, password1);
		statusTask.execute(new Object[0]);
	}

	private void initViews() {
		// find all objects

		titleBar = (TitleBar) findViewById(R.id.titleBar);
		String title = getTitleExtra();

		// A missing or empty title extra falls back to the built-in default title.
		if (TextUtils.isEmpty(title)) {
			title = "智能安防";
		}

		titleBar.bindActivity(this);
		titleBar.setTitle(title);

		loadingView = (LoadingCtroller) findViewById(R.id.intelligentLoadingView);

		scrollView = (ScrollView) findViewById(R.id.scrollView);

		advertiseView = (AdvertiseView) findViewById(R.id.advertiseView);

		statusText = (TextView) findViewById(R.id.statusText);

		contentLayout = (LinearLayout) findViewById(R.id.contentLayout);

		topScrollText = (KWAutoScrollTextView) findViewById(R.id.topScrollText);
		bottomScrollText = (KWAutoScrollTextView) findViewById(R.id.bottomScrollText);

		armButton = (Button) findViewById(R.id.armButton);
		disarmButton = (Button) findViewById(R.id.disarmButton);

		infoText = (TextView) findViewById(R.id.infoText);
		detailText1 = (TextView) findViewById(R.id.detailText1);
		detailText2 = (TextView) findViewById(R.id.detailText2);
		detailText3 = (TextView) findViewById(R.id.detailText3);
		actionButton1 = (Button) findViewById(R.id.actionButton1);
		actionButton2 = (Button) findViewById(R.id.actionButton2);
		labelText1 = (TextView) findViewById(R.id.labelText1);
		labelText2 = (TextView) findViewById(R.id.labelText2);

		loadingView.setOnReloadListener(new IntelligentReloadListener(this));

		statusText.setTag(0);

	}

	private void loadAdvertisement() {

		// category stays null when the activity was opened without a menu entry.
		String category = null;

		if (menuEntry != null) {
			category = menuEntry.name;
		}

		advertiseView.loadAdvertisement("AppShoping", category);

	}

	/**
	 * One listener instance serves all eight views, so it has to tell them apart by the clicked
	 * view.
	 */
	private void bindClickListeners() {
		IntelligentClickListener l = new IntelligentClickListener(this);
		armButton.setOnClickListener(l);
		disarmButton.setOnClickListener(l);
		actionButton1.setOnClickListener(l);
		actionButton2.setOnClickListener(l);
		labelText1.setOnClickListener(l);
		labelText2.setOnClickListener(l);
		statusText.setOnClickListener(l);
		contentLayout.setOnClickListener(l);
	}

	final void loadDefenseStatus() {

		if (statusTask != null) {
			statusTask.cancel();
			statusTask = null;
		}

		statusTask = new IntelligentLoadTask(this);

		statusTask.execute(new Object[0]);

	}

	final void refreshDefenseStatus() {

		startArmTask(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intelligent);
		// menuEntry is read before loadAdvertisement, which takes its category from it. initViews
		// runs before the loads because they use the views it finds.
		menuEntry = (CategoryGroup) getIntent().getSerializableExtra("EXTRA_MENU");
		initViews();
		loadAdvertisement();
		loadDefenseStatus();
		// This uses the armTask slot, so it does not cancel the status load started on the
		// previous line.
		refreshDefenseStatus();
		bindClickListeners();
	}

	@Override
	protected void onDestroy() {
		// Both slots are cancelled before super.onDestroy so no task is left running for a
		// destroyed screen.
		if (statusTask != null) {
			statusTask.cancel();
			statusTask = null;
		}
		if (armTask != null) {
			armTask.cancel();
			armTask = null;
		}
		super.onDestroy();
	}

}
