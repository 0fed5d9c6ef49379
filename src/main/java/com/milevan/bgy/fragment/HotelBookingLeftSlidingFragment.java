/*
 * Left sliding filter panel shared by the hotel list and hotel search screens. onActivityCreated
 * stores whichever of the two hosts is present as the common BaseSlidingFragmentActivity type;
 * under any other host it stays null. onCreateView wires the keyword search button and builds an
 * expandable list of filter sections through HotelBookingSlidingListAdapter. Child clicks go to
 * HotelBookingChildClickListener along with the same section list.
 */
package com.milevan.bgy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import com.milevan.bgy.R;
import com.milevan.bgy.activity.BaseSlidingFragmentActivity;
import com.milevan.bgy.activity.HotelBookingActivity;
import com.milevan.bgy.activity.HotelBookingSearchActivity;
import com.milevan.bgy.bean.ServiceEntry;
import com.milevan.bgy.bean.ServiceSection;
import com.milevan.bgy.ui.adapter.HotelBookingSlidingListAdapter;

import java.util.ArrayList;

public class HotelBookingLeftSlidingFragment extends LeftSlidingFragment {
	/**
	 * Typed as the shared base so one field can hold either host; the search listener picks its
	 * action with instanceof.
	 */
	BaseSlidingFragmentActivity activity;
	EditText keywordEdit;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() instanceof HotelBookingActivity) {
			activity = (HotelBookingActivity) getActivity();
		} else if (getActivity() instanceof HotelBookingSearchActivity) {
			activity = (HotelBookingSearchActivity) getActivity();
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
		View view = inflater.inflate(R.layout.hb_left_sliding_layout, null,
				true);
		keywordEdit = (EditText) view.findViewById(R.id.keyword_edt);
		((ImageButton) view.findViewById(R.id.search_goods_btn))
				.setOnClickListener(new HotelBookingSearchClickListener(this));

		// Groups appear in add order: the star section is group 0, and the price section is group
		// 1 with no entries.
		ArrayList<ServiceSection> sections = new ArrayList<ServiceSection>();
		ServiceSection section = new ServiceSection();
		section.title = "星级";
		String[] titles = { "五星级/豪华", "四星级/高档", "三星级/舒适", "二星级以下/经济" };
		// Values run opposite to the title order, 4 for the first title down to 1 for the last.
		// They are read at each title's index, so both arrays must keep the same length.
		int[] values = { 4, 3, 2, 1 };
		for (int i = 0; i < titles.length; i++) {
			ServiceEntry item = new ServiceEntry();
			item.label = titles[i];
			item.value = values[i];
			section.entries.add(item);
		}
		ServiceSection section2 = new ServiceSection();
		section2.title = "价格";
		sections.add(section);
		sections.add(section2);
		// 筛选条件的分组展开列表
		ExpandableListView expandableListView = (ExpandableListView) view
				.findViewById(R.id.lv_slidingmenu);
		HotelBookingSlidingListAdapter adapter = new HotelBookingSlidingListAdapter(
				view.getContext(), sections);
		expandableListView.setAdapter(adapter);
		expandableListView.setGroupIndicator(null);
		expandableListView
				.setOnChildClickListener(new HotelBookingChildClickListener(
						this, sections));
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
