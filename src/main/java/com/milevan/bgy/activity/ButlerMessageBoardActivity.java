/*
 * Shows a butler's message board in a pull-to-refresh list. The butler's Banner comes from the
 * "EXTRA_BUTLER_INFO" intent extra and is set before the first load. loadMessages cancels any
 * running LoadMessagesTask before starting a new one. On the first load it also hides the list
 * behind the loading view and moves pageIndex from 0 to 1. Pull-to-refresh and the loading view's
 * reload action are handled by separate listener classes.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milevan.bgy.BootApp;
import com.milevan.bgy.R;
import com.milevan.bgy.goods.model.Banner;
import com.milevan.bgy.soap.model.ConsultItem;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.BackgroundTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class ButlerMessageBoardActivity extends BasePhoneActivity {
	private TitleBar titleBar;
	PullToRefreshListView listView;
	LoadingCtroller loadingController;

	private DisplayImageOptions imageOptions;

	MessageAdapter adapter;

	List<ConsultItem> messages = new ArrayList<ConsultItem>();

	private BackgroundTask loadTask;

	Banner butlerInfo;

	/**
	 * A pageIndex of 0 means the first load, which asks for page 1. Only then is the list hidden
	 * behind the loading view.
	 */
	int pageIndex;
	int pageSize;

	int totalCount;

	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.title_bar_messageboard);
		listView = (PullToRefreshListView) findViewById(R.id.list_messages);
		loadingController = (LoadingCtroller) findViewById(R.id.loading_message_board);

		adapter = new MessageAdapter(this);

		listView.setAdapter(adapter);
		titleBar.bindActivity(this);
	}

	private void bindListeners() {
		listView.setOnRefreshListener(new ButlerMessageBoardRefreshListener(this));

		loadingController.setOnReloadListener(new MessageBoardRefreshListener(ButlerMessageBoardActivity.this));
	}

	final void loadMessages() {
		// Cancels the earlier load so that only one request runs at a time.
		if (loadTask != null) {
			loadTask.cancel();
			loadTask = null;
		}
		// 开始加载数据
		if (pageIndex == 0) {
			listView.setVisibility(View.INVISIBLE);
			loadingController.reload();
			// Later calls leave pageIndex unchanged, so they neither hide the list nor reset the
			// page.
			pageIndex = 1;
		}
		loadTask = new LoadMessagesTask(this);
		loadTask.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messageboard);
		imageOptions = BootApp.createImageOptions();
		initViews();
		bindListeners();
		// Read before loadMessages so that the first load can use it.
		butlerInfo = (Banner) getIntent().getSerializableExtra("EXTRA_BUTLER_INFO");
		loadMessages();
	}
}
