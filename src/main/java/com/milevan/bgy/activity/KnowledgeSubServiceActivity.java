/*
 * Lists business services for the type id passed in the "EXTRA_BUSINESS_TYPE_ID" extra, loaded by
 * KnowledgeSubServiceLoader into the list that the adapter was built with. loadBusinessPages
 * cancels any earlier loader before starting a new one.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.milevan.bgy.R;
import com.milevan.bgy.soap.model.BusinessService;
import com.milevan.bgy.ui.adapter.BusinessPageAdapter;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeSubServiceActivity extends BasePhoneActivity {

	String businessTypeId;

	private TitleBar titleBar;

	private ListView listView;
	List<BusinessService> items = new ArrayList<BusinessService>();
	BusinessPageAdapter adapter;

	LoadingCtroller loadingView;

	private BackgroundTask loadTask;

	private void initViews() {
		// The id is read before loadBusinessPages runs; it is null when the extra is missing.
		businessTypeId = getIntent().getStringExtra("EXTRA_BUSINESS_TYPE_ID");
		loadingView = (LoadingCtroller) findViewById(R.id.loadingView);
		listView = (ListView) findViewById(R.id.itemsView);

		adapter = new BusinessPageAdapter(items);
		listView.setAdapter(adapter);

		// Only the back binding is set up; no title is set on this screen.
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.bindActivity(this);

		loadingView.setOnReloadListener(new KnowledgeSubRefreshListener(this));
	}

	final void loadBusinessPages() {

		if (loadTask != null) {
			loadTask.cancel();
			loadTask = null;
		}

		loadTask = new KnowledgeSubServiceLoader(this);
		loadTask.execute(new Object[0]);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_subservice);

		initViews();
		loadBusinessPages();
	}

}
