/*
 * Shows the hotel photos passed in the intent under "pics" in a grid. Taps on a photo go to
 * HotelInfoPicsItemClickListener.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.widget.GridView;

import com.milevan.bgy.R;
import com.milevan.bgy.bean.ProductImage;
import com.milevan.bgy.ui.adapter.HotelInfoPicsAdapter;
import com.milevan.bgy.ui.component.AppBitmapDisplayer;
import com.milevan.bgy.ui.component.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class HotelInfoPicsActivity  extends BasePhoneActivity{

	ArrayList<ProductImage> pics;
	private TitleBar titleBar;
	private HotelInfoPicsAdapter adapter;
	private DisplayImageOptions displayOptions;
	
	private void initViews()
	{
		displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.img_loading)
				.showImageForEmptyUri(R.drawable.img_loading)
				.displayer(new AppBitmapDisplayer()).cacheInMemory(true).cacheOnDisc(true).build();
		// The extra is cast unchecked to a list of ProductImage and handed straight to the grid
		// adapter.
		pics = (ArrayList<ProductImage>) getIntent().getSerializableExtra("pics");
		
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.bindActivity(this);
		
		GridView view = (GridView) findViewById(R.id.hotel_info_pics_grid_view);
		adapter = new HotelInfoPicsAdapter(HotelInfoPicsActivity.this, pics, this.imageLoader, displayOptions);
		view.setAdapter(adapter);
        view.setOnItemClickListener(new HotelInfoPicsItemClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews runs after setContentView because it looks up the grid and title bar in that
		// layout.
		this.setContentView(R.layout.hotelinfo_pics_view);
		initViews();
	}
}
