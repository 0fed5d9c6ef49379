/*
 * Shows one hotel, passed in the intent under "hotelDto", as a header above a list of its rooms.
 * The header holds the hotel's picture, name, address, rating and photo count. The picture gets
 * HotelInfoPicsClickListener, while the title bar, phone icon and collect button share
 * HotelInfoClickListener. onHotelInfoClick opens the description or traffic screen with the same
 * hotel.
 */
package com.milevan.bgy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.Hotel;
import com.milevan.bgy.ui.adapter.HotelInfoRoomListItemAdapter;
import com.milevan.bgy.ui.component.AppBitmapDisplayer;
import com.milevan.bgy.ui.component.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class HotelInfoActivity extends BasePhoneActivity{

	Hotel hotelDto;
	private TitleBar titleBar;
	private DisplayImageOptions displayOptions;
	
	/**
	 * 初始化视图
	 */
	private void initViews() {
		displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.img_loading)
				.showImageForEmptyUri(R.drawable.img_loading)
				.displayer(new AppBitmapDisplayer()).cacheInMemory(true).cacheOnDisc(true).build();
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.bindActivity(this);
		titleBar.setOnClickListener(new HotelInfoClickListener(this));
		
		// The hotel must be read before the header is built, since createHeaderView takes all of
		// its values from it.
		hotelDto = (Hotel) getIntent().getSerializableExtra("hotelDto");
		
		ListView bookingCartListView = (ListView) findViewById(R.id.hotelinfo_room_list_view);
		// The header goes in before setAdapter, and the room adapter lists hotelDto.rooms.
		bookingCartListView.addHeaderView(createHeaderView());
		bookingCartListView.setAdapter(new HotelInfoRoomListItemAdapter(HotelInfoActivity.this, hotelDto.rooms, displayOptions, this.imageLoader));
	}
	
	private View createHeaderView()
	{
		View top = LinearLayout.inflate(this, R.layout.dummy_hotel_info_top,null);

		ImageView top_image_view = (ImageView) top.findViewById(R.id.hotel_info_pic);
		// The picture URL is the configured site base followed directly by the hotel's image path.
		imageLoader.displayImage(String.format("%s%s", AppConfig.siteBaseUrl,hotelDto.image),top_image_view,displayOptions);
		top_image_view.setOnClickListener(new HotelInfoPicsClickListener(this));
		
		TextView tv_name = (TextView) top.findViewById(R.id.hotel_info_name);
		tv_name.setText(hotelDto.name);
		TextView tv_address = (TextView) top.findViewById(R.id.hotel_info_address);
		tv_address.setText(hotelDto.addressStreet);
		top.findViewById(R.id.hotel_tel_icon).setOnClickListener(new HotelInfoClickListener(this));
		top.findViewById(R.id.collect_btn).setOnClickListener(new HotelInfoClickListener(this));
		
		RatingBar rb = (RatingBar) top.findViewById(R.id.hotel_info_ratingbar);
		// The rating shows one more than level; for example, level 3 displays 4 stars.
		rb.setRating(hotelDto.level+1);
		
		TextView tv_photos = (TextView) top.findViewById(R.id.hotel_info_images_number);
		// The photo count is the size of pics, shown as text.
		tv_photos.setText(hotelDto.pics.size()+"");
		
		return top;
	}
	
	final void showCallDialog(){
		// The positive button hands the call to HotelInfoCallListener. The negative button has no
		// listener, so it only dismisses the dialog.
		new AlertDialog.Builder(this).setTitle("温馨提示")      
        .setMessage("确定拨打"+hotelDto.addressTel+"?")     
        .setPositiveButton("确定", new HotelInfoCallListener(this))      
        .setNegativeButton("取消", null)     
        .show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hotelinfo_view);
		initViews();
	}
	
	public void onHotelInfoClick(View view)
	{
		// Views other than the description and parking-help ones are ignored.
		if(view.getId() == R.id.hotel_info_dicribtion){
			Intent intent = new Intent(this,HotelIntroActivity.class);
			intent.putExtra("HotelDto", hotelDto);
			startActivity(intent);
		}else if (view.getId() == R.id.hotel_info_help_parking){
			// The traffic screen reads the hotel under the same "HotelDto" key.
			Intent intent = new Intent(this,HotelTrafficInfoActivtiy.class);
			intent.putExtra("HotelDto", hotelDto);
			startActivity(intent);
		}
	}
}
