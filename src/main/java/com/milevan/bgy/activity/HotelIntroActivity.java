/*
 * Shows a hotel's description text and four labelled sections for the hotel passed under
 * "HotelDto". The sections are built from its facilities, guest rooms, service items and
 * surroundings. The section list sits inside a ScrollView, so setListViewHeight sizes it to the
 * full height of its rows.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.bean.Hotel;
import com.milevan.bgy.bean.NameValuePair;
import com.milevan.bgy.ui.adapter.HotelIntroAdapter;
import com.milevan.bgy.ui.component.TitleBar;

import java.util.ArrayList;

public class HotelIntroActivity extends BasePhoneActivity{

	private ListView listView;
	private TextView descriptionView;
	private HotelIntroAdapter adapter;
	private Hotel hotelDto;
	private TitleBar titleBar;
	private ArrayList<NameValuePair> items = new ArrayList<NameValuePair>();
	
	private void initViews() {
		this.titleBar = (TitleBar) findViewById(R.id.hotel_intro_title_bar);
		titleBar.bindActivity(this);
		
		ScrollView breakListScrollview = (ScrollView) findViewById(R.id.hotel_intro_list_scrollview);
		breakListScrollview.smoothScrollTo(0, 10);
		
		descriptionView = (TextView) findViewById(R.id.hotel_intro_discription);
		descriptionView.setText(hotelDto.hotelDetail);
		
		listView = (ListView) findViewById(R.id.hotel_intro_list_view);
		
		// Each row pairs a label with a hotel field, and the surroundings row joins around and
		// aroundInfo with a space. The loop bound of 4 must match the number of rows.
		String[][] intro = { { "综合设施", hotelDto.facilities }, { "客房", hotelDto.guestRooms },
				{ "服务项目", hotelDto.serviceItem }, { "周边", hotelDto.around + " " + hotelDto.aroundInfo } };
		for (int i = 0; i < 4; i++) {
			NameValuePair item = new NameValuePair();
			item.name = intro[i][0];
			item.value = intro[i][1];
			items.add(item);
		}
		adapter = new HotelIntroAdapter(this, items);
		listView.setAdapter(adapter);
		
		// Runs after setAdapter, since the height is computed from the adapter's rows.
		setListViewHeight(listView);
		
		this.titleBar = (TitleBar) findViewById(R.id.hotel_intro_title_bar);
		this.titleBar.bindActivity(this);
	}
	
	public void setListViewHeight(ListView listView) {  
        // 获取ListView对应的Adapter  
        ListAdapter listAdapter = this.listView.getAdapter();  
        // Without an adapter, the height is left as the layout set it.
        if (listAdapter == null) {  
            return;  
        }  
  
        int totalHeight = 0;  
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {  
            // listAdapter.getCount()返回数据项的数目  
            View listItem = listAdapter.getView(i, null, listView);  
            // 计算子项View 的宽高  
            listItem.measure(0, 0);   
            // 统计所有子项的总高度  
            totalHeight += listItem.getMeasuredHeight();    
        }  
  
        ViewGroup.LayoutParams params = listView.getLayoutParams();  
        // listView.getDividerHeight()获取子项间分隔符占用的高度  
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));  
        listView.setLayoutParams(params);  
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_intro);
		
		// The hotel is read before initViews because initViews uses its fields straight away.
		hotelDto = (Hotel) getIntent().getSerializableExtra("HotelDto");
		initViews();
	}
}
