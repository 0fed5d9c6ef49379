/*
 * Shows three travel rows for the hotel passed under "HotelDto". They cover downtown, the airport
 * and the railway station, each with a place name, a distance and a travel method.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.milevan.bgy.R;
import com.milevan.bgy.bean.Hotel;
import com.milevan.bgy.bean.ServiceTag;
import com.milevan.bgy.ui.adapter.TrafficInfoAdapter;
import com.milevan.bgy.ui.component.TitleBar;

import java.util.ArrayList;

public class HotelTrafficInfoActivtiy extends BasePhoneActivity{

	private ListView listView;
	private TrafficInfoAdapter adapter;
	private TitleBar titleBar;
	private ArrayList<ServiceTag> items = new ArrayList<ServiceTag>();

	private void initViews() {
		this.titleBar = (TitleBar) findViewById(R.id.hotel_traffic_info_title_bar);
		titleBar.bindActivity(this);

		listView = (ListView) findViewById(R.id.hotel_tarffic_info_list);
		Hotel hotelDto = (Hotel) getIntent().getSerializableExtra("HotelDto");
		String[][] traffic = { { "市中心", hotelDto.downtownName, hotelDto.downtownDistance, hotelDto.downtownMethod },
				{ "机场", hotelDto.airdromeName, hotelDto.airdromeDistance, hotelDto.airdromeMethod },
				{ "火车站", hotelDto.railwayStationName, hotelDto.railwayStationDistance, hotelDto.railwayStationMethod } };
		// The loop bound of 3 matches the rows of traffic. Each tagId holds the row's label, and
		// tagName joins the name, a fixed phrase, the distance, a space and the method into one
		// line.
		for (int i = 0; i < 3; i++) {
			ServiceTag item = new ServiceTag();
			item.tagId = traffic[i][0];
			item.tagName = traffic[i][1] + " 距离酒店" + traffic[i][2] + " " + traffic[i][3];
			items.add(item);
		}
		adapter = new TrafficInfoAdapter(this, this.items);
		listView.setAdapter(adapter);
		
		this.titleBar = (TitleBar) findViewById(R.id.hotel_traffic_info_title_bar);
		this.titleBar.bindActivity(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_traffic_info);
		initViews();
	}
}
