/*
 * Lets the owner send a message to a butler. The butler's Banner arrives as the
 * "EXTRA_BUTLER_INFO" intent extra, and without it the screen finishes at once. Otherwise it shows
 * the butler's name and contact and pre-fills the owner name from the login info. submit first
 * runs validateInput, which stores the trimmed inputs in package-visible fields. It then shows a
 * progress message and starts a ButlerCallSubmitTask, after cancelling any earlier one. Title bar
 * clicks are handled by ButlerCallClickListener.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.R;
import com.milevan.bgy.goods.model.Banner;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.BackgroundTask;
import com.milevan.bgy.util.ViewUtils;

/**
 * 管家召唤
 */
public class ButlerCallActivity extends BasePhoneActivity {
	private TitleBar titleBar;
	private TextView butlerNameView;
	private TextView contactView;
	private EditText nameEdit;
	private EditText contactEdit;
	private EditText messageEdit;

	private Banner butlerInfo;
	
	private BackgroundTask submitTask;
	
	/**
	 * Filled with trimmed text by validateInput on each submit, before the submit task is created.
	 */
	String ownerName;
	String contact;
	String message;

	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.title_bar_call_butler);
		butlerNameView = (TextView) findViewById(R.id.txt_call_butler_name);
		contactView = (TextView) findViewById(R.id.txt_call_butler_contact);
		nameEdit = (EditText) findViewById(R.id.edit_call_butler_name);
		contactEdit = (EditText) findViewById(R.id.edit_call_butler_contact);
		messageEdit = (EditText) findViewById(R.id.edit_call_butler_message);

		titleBar.bindActivity(this);
	}

	private void bindListeners() {
		titleBar.setOnClickListener(new ButlerCallClickListener(this));
	}

	private void loadButler() {
		butlerInfo = (Banner) getIntent().getSerializableExtra("EXTRA_BUTLER_INFO");
		if (butlerInfo == null) {
			finish();
			return;
		}

		// The Banner title holds the butler's name and picture holds the contact.
		butlerNameView.setText(String.format("管家姓名：%s", butlerInfo.title));
		contactView.setText(String.format("联系方式：%s", butlerInfo.picture));
		nameEdit.setText(AppHolder.getLoginInfo().userName);
	}

	/**
	 * Checks the fields in order: name, contact, message, then message length. Only the first
	 * failing field gets an error text, and the method returns false. The message must have at
	 * least 6 characters after trimming, so "你好你好你" (5) is rejected and "你好你好你好" (6) passes.
	 */
	private boolean validateInput() {
		ownerName = nameEdit.getText().toString().trim();
		contact = contactEdit.getText().toString().trim();
		message = messageEdit.getText().toString().trim();
		if (TextUtils.isEmpty(ownerName)) {
			ViewUtils.showErrorText(nameEdit, "业主姓名不能为空");
			return false;
		}
		if (TextUtils.isEmpty(contact)) {
			ViewUtils.showErrorText(contactEdit, "联系方式不能为空");
			return false;
		}
		if (TextUtils.isEmpty(message)) {
			ViewUtils.showErrorText(messageEdit, "请输入留言内容");
			return false;
		}
		if (message.length() < 6) {
			ViewUtils.showErrorText(messageEdit, "留言内容至少6个字以上");
			return false;
		}
		return true;
	}

	final void submit() {
		// 开始提交
		if (validateInput() == false) {
			return;
		}

		showProgress("正在提交，请稍候");
		// Cancels a submit that is still pending, so a repeated tap leaves only one task running.
		if (submitTask != null) {
			submitTask.cancel();
			submitTask = null;
		}
		submitTask = new ButlerCallSubmitTask(this);
		submitTask.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_butler);

		initViews();
		bindListeners();
		loadButler();
	}
}
