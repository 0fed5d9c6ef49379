/*
 * Shows a grid of image items loaded by KnowledgeCommunityLoader, with a title taken from the
 * intent or a default one. items is the list given to the grid adapter, so loaded entries are
 * added to it rather than replacing it. loadKnowledge cancels any earlier loader before starting a
 * new one.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;

import com.milevan.bgy.R;
import com.milevan.bgy.soap.model.ImageItem;
import com.milevan.bgy.ui.adapter.KnowledgeGridAdapter;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeActivity extends BasePhoneActivity {
	LoadingCtroller loadingView;

	private GridView gridView;
	List<ImageItem> items = new ArrayList<ImageItem>();
	KnowledgeGridAdapter gridAdapter;

	private TitleBar titleBar;

	private BackgroundTask loadTask;

	private void initViews() {
		loadingView = (LoadingCtroller) findViewById(R.id.loadingView);
		gridView = (GridView) findViewById(R.id.itemsView);

		gridAdapter = new KnowledgeGridAdapter(this, items);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new KnowledgeItemClickListener(this));

		titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.bindActivity(this);
		String title = getTitleExtra();

		if (TextUtils.isEmpty(title)) {
			title = "社区黄页";
		}

		titleBar.setTitle(title);

		loadingView.setOnReloadListener(new KnowledgeRefreshListener(this));
	}

	/**
	 * Cancelling the previous loader first means that repeated reloads leave only the latest
	 * request running.
	 */
	final void loadKnowledge() {

		if (loadTask != null) {
			loadTask.cancel();
			loadTask = null;
		}

		loadTask = new KnowledgeCommunityLoader(this);
		loadTask.execute(new Object[0]);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_gridctrl);

		initViews();
		loadKnowledge();
	}

}
