/*
 * Shows security event logs in a pull-to-refresh list. onCreate builds the views, starts the first
 * load with loadLogs and only then binds the pull listener. loadLogs cancels any running
 * IntelligentLogLoader before starting a new one, so only one load is in progress. pageNumber
 * starts at 1 and hasMore at true, while pageCount is 0 and logItems null until they are assigned.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milevan.bgy.R;
import com.milevan.bgy.intelligent.SecurityEventLog;
import com.milevan.bgy.ui.adapter.IntelligentLogItemAdapter;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.BackgroundTask;

import java.util.List;

public class IntelligentLogActivity extends BasePhoneActivity {
	PullToRefreshListView listView;
	IntelligentLogItemAdapter logAdapter;
	List<SecurityEventLog> logItems;

	private TitleBar titleBar;
	int pageNumber = 1, pageCount; // initial page number
	boolean hasMore = true;

	LoadingCtroller loadingView;

	private BackgroundTask logTask;

	/**
	 * 安防日志
	 */
	private void initViews() {
		// find all objects

		titleBar = (TitleBar) findViewById(R.id.titleBar);
		String title = getTitleExtra();

		if (TextUtils.isEmpty(title)) {
			title = "智能安防日志";
		}

		titleBar.bindActivity(this);
		titleBar.setTitle(title);

		logAdapter = new IntelligentLogItemAdapter();
		listView = (PullToRefreshListView) (findViewById(R.id.listView));
		loadingView = (LoadingCtroller) findViewById(R.id.logLoadingView);

		listView.setAdapter(logAdapter);

		loadingView.setOnReloadListener(new IntelligentLogReloadListener(this));
	}

	private void bindRefreshListener() {
		listView.setOnRefreshListener(new IntelligentLogPullListener(this));
	}

	/**
	 * Cancel-then-start keeps overlapping requests (reload button, pull, first load) down to the
	 * newest one.
	 */
	final void loadLogs() {

		if (logTask != null) {
			logTask.cancel();
			logTask = null;
		}

		logTask = new IntelligentLogLoader(this);
		logTask.execute(new Object[0]);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loglist);
		initViews();
		loadLogs();
		bindRefreshListener();
	}

}
