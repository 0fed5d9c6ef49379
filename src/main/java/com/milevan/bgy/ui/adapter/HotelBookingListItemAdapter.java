/*
 * Binds a list of Hotel records to list rows, one row per hotel in list order. getView inflates
 * the row layout only when no recycled view is passed. It caches the child views in a
 * HotelBookingViewHolder stored as the view's tag, then fills every field from the hotel at that
 * position, so a recycled row never keeps the previous hotel's values. The caller supplies the
 * list, image loader and display options, and the list's size is the row count.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.Hotel;
import com.milevan.bgy.util.HtmlUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class HotelBookingListItemAdapter  extends BaseAdapter{
	private ArrayList<Hotel> mHotels;
	private DisplayImageOptions mOptions;
	private ImageLoader mImageLoader;
	private Context mContext;
	
	public HotelBookingListItemAdapter(Context context,
			ArrayList<Hotel> mDatas,DisplayImageOptions options,ImageLoader imageLoader) {
		super();
		this.mContext = context;
		this.mHotels = mDatas;
		mOptions = options;
		mImageLoader = imageLoader;
	}

	public int getCount() {
		return mHotels.size();
	}

	public Object getItem(int position) {
		return mHotels.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// create view
		if (convertView == null) {
			View inflater = null;
			  inflater = LinearLayout.inflate(mContext, R.layout.hotel_booking_list_item, null);
			  HotelBookingViewHolder viewHolder = new HotelBookingViewHolder(this);
			  viewHolder.iconImage = (ImageView) inflater.findViewById(R.id.iconImg);
			  viewHolder.nameText = (TextView) inflater.findViewById(R.id.name);				  			  
			  viewHolder.priceText = (TextView) inflater.findViewById(R.id.price);
			  viewHolder.dateText = (TextView) inflater.findViewById(R.id.distance);
			  viewHolder.ratingBar= (RatingBar) inflater.findViewById(R.id.rating);
			  
			  convertView = inflater;	
			  convertView.setTag(viewHolder);
		}
		// The holder is read back from the tag on every call, whether the view was just inflated
		// or recycled.
		HotelBookingViewHolder holder = (HotelBookingViewHolder) convertView.getTag();
		
		Hotel data = mHotels.get(position);
		holder.nameText.setText(data.name);		
			
			// The view held as priceText shows the street address; the price goes into dateText
			// below.
			holder.priceText.setText(data.addressStreet);
			
		// setText first replaces any text left from a recycled row, then append adds the colored
		// base price, e.g. 200 gives 价格: followed by 200元起 in #ffAD4A.
		holder.dateText.setText("价格:");		
		
		holder.dateText.append(HtmlUtils.colorText(data.basePrice + "元起", "#ffAD4A"));
		// The bar shows one more than the stored level, so a level of 3 displays as 4.
		holder.ratingBar.setRating(data.level + 1);
	
		// The %s%s format joins siteBaseUrl and the image path with no separator, so the path must
		// carry any slash it needs.
		mImageLoader.displayImage(String.format("%s%s",AppConfig.siteBaseUrl,data.image), holder.iconImage,mOptions);
		
		
		return convertView;
	}

	
}
