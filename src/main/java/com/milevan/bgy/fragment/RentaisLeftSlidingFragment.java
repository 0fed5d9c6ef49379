/*
 * Left sliding filter panel for the rental list and rental search screens, built like the hotel
 * panel. The host is stored only when it is one of the two rental activities, and the search
 * button gets RentaisSearchClickListener. An expandable list shows the filter sections through
 * HotelBookingSlidingListAdapter. Child clicks go to RentaisChildClickListener with the same
 * section list, so the order built here is what that listener sees as group positions.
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
import com.milevan.bgy.activity.RentaisActivity;
import com.milevan.bgy.activity.RentaisSearchActivity;
import com.milevan.bgy.bean.ServiceEntry;
import com.milevan.bgy.bean.ServiceSection;
import com.milevan.bgy.ui.adapter.HotelBookingSlidingListAdapter;

import java.util.ArrayList;

public class RentaisLeftSlidingFragment extends LeftSlidingFragment {
	/**
	 * Holds either rental host as the common base type and stays null under any other activity.
	 */
	BaseSlidingFragmentActivity activity;
	EditText keywordEdit;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() instanceof RentaisActivity) {
			activity = (RentaisActivity) getActivity();
		} else if (getActivity() instanceof RentaisSearchActivity) {
			activity = (RentaisSearchActivity) getActivity();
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
				.setOnClickListener(new RentaisSearchClickListener(this));

		// Nine sections are created. Only sourceSection, houseSection and houseStructureSection
		// get entries; the other six are titles with empty lists.
		ArrayList<ServiceSection> sections = new ArrayList<ServiceSection>();
		ServiceSection areaSection = new ServiceSection(); // 区域
		areaSection.title = "区域";
		ServiceSection totalPriceSection = new ServiceSection(); // 总价
		totalPriceSection.title = "总价";
		ServiceSection areaSection_ = new ServiceSection(); // 面积
		areaSection_.title = "面积";
		ServiceSection sourceSection = new ServiceSection(); // 房源类型
		sourceSection.title = "房源类型";
		{
			String[] titles = { "整套出租", "二手房出租", "整套合租", "房屋求租", "生意/店铺转让" };
			int[] values = { 0, 1, 2, 3, 4 };
			for (int i = 0; i < titles.length; i++) {
				ServiceEntry item = new ServiceEntry();
				item.label = titles[i];
				item.value = values[i];
				sourceSection.entries.add(item);
			}
		}
		ServiceSection houseSection = new ServiceSection(); // 房屋类型
		houseSection.title = "房屋类型";
		{
			String[] titles = { "房改房", "商品房", "高档房", "写字楼", "商铺", "多层", "小高层", "高层",
					"公寓", "别墅", "商住楼", "仓库" };
			int[] values = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
			for (int i = 0; i < titles.length; i++) {
				ServiceEntry item = new ServiceEntry();
				item.label = titles[i];
				item.value = values[i];
				houseSection.entries.add(item);
			}
		}
		ServiceSection houseStructureSection = new ServiceSection(); // 房屋结构
		houseStructureSection.title = "房屋结构";
		{
			String[] titles = { "单间", "合租", "一室一厅", "两室一厅", "两室两厅", "三室一厅", "三室两厅",
					"四室一厅", "四室两厅", "四室三厅", "复式", "标间", "小户型", "别墅" };
			int[] values = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 };
			for (int i = 0; i < titles.length; i++) {
				ServiceEntry item = new ServiceEntry();
				item.label = titles[i];
				item.value = values[i];
				houseStructureSection.entries.add(item);
			}
		}
		ServiceSection ageSection = new ServiceSection(); // 房龄
		ageSection.title = "房龄";

		ServiceSection orientationSection = new ServiceSection(); // 朝向
		orientationSection.title = "朝向";

		ServiceSection facilitiesSection = new ServiceSection(); // 配套
		facilitiesSection.title = "配套";
		// The add order fixes group positions: areaSection 0, totalPriceSection 1, areaSection_ 2,
		// sourceSection 3, houseSection 4, houseStructureSection 5, ageSection 6,
		// orientationSection 7, facilitiesSection 8. Reordering these adds changes which section
		// each group position reaches in RentaisChildClickListener.
		sections.add(areaSection);
		sections.add(totalPriceSection);
		sections.add(areaSection_);
		sections.add(sourceSection);
		sections.add(houseSection);
		sections.add(houseStructureSection);
		sections.add(ageSection);
		sections.add(orientationSection);
		sections.add(facilitiesSection);
		// 筛选条件的分组展开列表
		ExpandableListView expandableListView = (ExpandableListView) view
				.findViewById(R.id.lv_slidingmenu);
		HotelBookingSlidingListAdapter adapter = new HotelBookingSlidingListAdapter(
				view.getContext(), sections);
		expandableListView.setAdapter(adapter);
		expandableListView.setGroupIndicator(null);
		expandableListView.setOnChildClickListener(new RentaisChildClickListener(
				this, sections));
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
