/*
 * Left sliding filter panel for the goods list. onCreateView inflates the panel and stores the
 * keyword and price fields in package-visible fields. It then hands this fragment to the listener
 * classes in the package. Each price-range button and the search button read those fields, call
 * reloadGoods on the host GoodsTypeActivity and then toggle the menu. The fields are set in
 * onCreateView and the host in onActivityCreated, so a click relies on both having run.
 */
package com.milevan.bgy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.milevan.bgy.R;
import com.milevan.bgy.activity.GoodsTypeActivity;

public class GoodTypeLeftSlidingFragment extends LeftSlidingFragment {
	GoodsTypeActivity activity;
	/**
	 * Package-private so the listener classes in this package can read the entered text.
	 */
	EditText minPriceEdit;
	EditText maxPriceEdit;
	EditText keywordEdit;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Under any other host activity stays null. The listeners check it before calling
		// reloadGoods and toggle.
		if (getActivity() instanceof GoodsTypeActivity) {
			activity = (GoodsTypeActivity) getActivity();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 侧滑的View对象
		View view = inflater.inflate(R.layout.goodtype_left_sliding_layout,
				null, true);
		minPriceEdit = (EditText) view.findViewById(R.id.min_price_edt);
		maxPriceEdit = (EditText) view.findViewById(R.id.max_price_edt);
		keywordEdit = (EditText) view.findViewById(R.id.keyword_edt);

		((ImageButton) view.findViewById(R.id.search_goods_btn))
				.setOnClickListener(new GoodTypeSearchClickListener(this));
		view.findViewById(R.id.price_range_0_to_10).setOnClickListener(
				new GoodTypePriceRange0To10Listener(this));
		view.findViewById(R.id.price_range_10_to_50).setOnClickListener(
				new GoodTypePriceRange10To50Listener(this));
		view.findViewById(R.id.price_range_50_to_100).setOnClickListener(
				new GoodTypePriceRange50To100Listener(this));
		view.findViewById(R.id.price_range_100_and_above).setOnClickListener(
				new GoodTypePriceRange100To100000Listener(this));
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
