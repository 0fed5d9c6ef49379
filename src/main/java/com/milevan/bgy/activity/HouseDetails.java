/*
 * Shows the details of a rental listing, passed in the intent under "Rentais" as a BookingRecord,
 * in a fixed layout of text fields and a cover picture. The title bar, phone icon and collect
 * button all share HouseDetailsClickListener. showCallDialog offers to call the listing's phone
 * number.
 */
package com.milevan.bgy.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.BookingRecord;
import com.milevan.bgy.ui.component.AppBitmapDisplayer;
import com.milevan.bgy.ui.component.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class HouseDetails extends BasePhoneActivity{

	private DisplayImageOptions displayOptions;
	/**
	 * This is null when the intent carries no "Rentais" extra, and initViews then leaves every
	 * field as the layout defines it.
	 */
	BookingRecord rentalDto;
	
	private void initViews() {
		TitleBar titleBar = (TitleBar) findViewById(R.id.house_details_title_bar);
		titleBar.bindActivity(this);
		titleBar.setOnClickListener(new HouseDetailsClickListener(this));
		findViewById(R.id.hotel_tel_icon).setOnClickListener(new HouseDetailsClickListener(this));
		findViewById(R.id.collect_btn).setOnClickListener(new HouseDetailsClickListener(this));
		
		displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.img_loading)
				.showImageForEmptyUri(R.drawable.img_loading)
				.displayer(new AppBitmapDisplayer()).cacheInMemory(true).cacheOnDisc(true).build();
		
		 // Listeners are set before this check, so the buttons are wired even when there is no
		 // listing.
		 if(null!=rentalDto){
			 
			// Further down, price, floor and area have a currency sign, a floor unit and a
			// square-metre unit added as text. All other fields are shown as stored.
			ImageView iv = (ImageView) findViewById(R.id.rental_pic);
			// The first picture is used as the cover. With an empty pictures list the layout's
			// default image stays.
			if (!rentalDto.pictures.isEmpty()) {
			String imageUrl = rentalDto.pictures.get(0).optionName;
			this.imageLoader.displayImage(AppConfig.siteBaseUrl + imageUrl, iv, displayOptions);
			}
			
			((TextView)findViewById(R.id.rental_title_info)).setText(rentalDto.title);
	       	
			((TextView)findViewById(R.id.rental_position_info)).setText(rentalDto.street);
			((TextView)findViewById(R.id.rental_block_info)).setText(rentalDto.address);
			((TextView)findViewById(R.id.rental_contact_info)).setText(rentalDto.contact);
			((TextView)findViewById(R.id.rental_state_info)).setText(rentalDto.agentType);
			((TextView)findViewById(R.id.rental_price_info)).setText("¥" + rentalDto.price);
			((TextView)findViewById(R.id.rental_floor_info)).setText(rentalDto.floor + "层");
			((TextView)findViewById(R.id.rental_area_info)).setText(rentalDto.area + "㎡");
			((TextView)findViewById(R.id.rental_decorative_info)).setText(rentalDto.characteristicString);
			((TextView)findViewById(R.id.rental_facilities_info)).setText(rentalDto.facilitiesString);
			((TextView)findViewById(R.id.rental_home_type)).setText(rentalDto.houseType);
			((TextView)findViewById(R.id.rental_phone_info)).setText(rentalDto.tel);
			((TextView)findViewById(R.id.rental_dicribtion)).setText(rentalDto.description);
		 }
	}
	
	/**
	 * Reads rentalDto.tel without a null check, so it needs the extra to have been supplied.
	 */
	final void showCallDialog(){
		// The positive button hands the call to HouseDetailsCallListener, and the negative one
		// only dismisses the dialog.
		new AlertDialog.Builder(this).setTitle("温馨提示")      
        .setMessage("确定拨打"+rentalDto.tel+"?")     
        .setPositiveButton("确定", new HouseDetailsCallListener(this))      
        .setNegativeButton("取消", null)     
        .show();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.houserental_details_view);
		// The extra is read before initViews, which fills the views from it.
		rentalDto = (BookingRecord) getIntent().getSerializableExtra("Rentais");
		initViews();
	}
}
