/*
 * Shows the ratings for a goods item; the goods id and the rating list are read from the launching
 * intent. The list view is attached to an empty adapter and starts invisible. A
 * GoodsEvaluateUpdater for this activity is posted to run on the app's main handler one second
 * later.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.milevan.bgy.BootApp;
import com.milevan.bgy.R;
import com.milevan.bgy.goods.model.Rating;
import com.milevan.bgy.ui.adapter.GoodsEvaluateAdapter;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;

import java.util.List;

public class GoodsEvaluateActivity extends BasePhoneActivity {
	private TitleBar titleBar;
	
	ListView listView;
	LoadingCtroller loadingController;
	GoodsEvaluateAdapter adapter;
	/**
	 * Read from the "EXTRA_GOODS_EVALUATES" extra; it is null if the extra is absent.
	 */
	List<Rating> evaluates ;
	private String goodsId;

	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.goodsEvaluateTitleBar);
		listView = (ListView) findViewById(R.id.evaluateListView);
		loadingController = (LoadingCtroller) findViewById(R.id.loadingController);

		titleBar.bindActivity(this);
		adapter = new GoodsEvaluateAdapter();
		listView.setAdapter(adapter);
		// The list starts invisible, and this class itself never makes it visible again.
		listView.setVisibility(View.INVISIBLE);
	}

	private void loadData() {
		goodsId = getIntent().getStringExtra("goodsId");
		evaluates = (List<Rating>) getIntent().getSerializableExtra("EXTRA_GOODS_EVALUATES");

		// The updater runs 1000 ms after loadData and keeps a reference to this activity until
		// then.
		BootApp.mainHandler.postDelayed(new GoodsEvaluateUpdater(this), 1000);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_evaluate);
		initViews();
		loadData();
	}

}
