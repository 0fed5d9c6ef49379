/*
 * Feeds a list of ProductImage records to an adapter view as image-only rows. Each row holds one
 * ImageView, found once when the layout is inflated and kept in a HotelInfoPicsViewHolder set as
 * the tag. Every call then asks the supplied ImageLoader to load the site base URL plus the
 * image's optionName into that view.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.ProductImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class HotelInfoPicsAdapter extends BaseAdapter {

	private ArrayList<ProductImage> mPics;
	private ImageLoader mImageLoader;
	private DisplayImageOptions mOptions;	
	private Context mContext;

	public HotelInfoPicsAdapter(Context context,
			ArrayList<ProductImage> pics,
			ImageLoader mImageLoader,DisplayImageOptions options) {
		super();
		this.mContext = context;
		this.mPics = pics;
		this.mImageLoader = mImageLoader;
		this.mOptions = options;
		
	}

	public int getCount() {
		return mPics.size();
	}

	public Object getItem(int position) {
		return mPics.get(position);
	}

	public long getItemId(int paramInt) {
		return 0;
	}

	/**
	 * Only a null convertView triggers inflation; a recycled row just gets a new load request for
	 * its position's image.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		// create view
		if (convertView == null) {
			convertView = LinearLayout.inflate(mContext, R.layout.hotel_info_house_pic_item, null);
			
			  HotelInfoPicsViewHolder viewHolder = new HotelInfoPicsViewHolder(this);
			  viewHolder.picImage = (ImageView) convertView.findViewById(R.id.iconImg);			 			 

			  convertView.setTag(viewHolder);
		}
		HotelInfoPicsViewHolder holder = (HotelInfoPicsViewHolder) convertView.getTag();
		
		ProductImage data = mPics.get(position);
			
		// The image path is taken from optionName and joined to siteBaseUrl with no separator.
		mImageLoader.displayImage(String.format("%s%s",AppConfig.siteBaseUrl,data.optionName), holder.picImage, mOptions);
		
		
		return convertView;
	}

}
