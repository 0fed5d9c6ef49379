/*
 * Lists ServiceBooking records as room rows, inflating the row layout only when convertView is
 * null. The row's views are cached in a HotelInfoRoomViewHolder set as the tag, and every bound
 * field is rewritten from the booking at the given position. The caller supplies the list, the
 * image loader and its display options, and nothing here changes the list.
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
import com.milevan.bgy.bean.ServiceBooking;
import com.milevan.bgy.util.HtmlUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class HotelInfoRoomListItemAdapter  extends BaseAdapter{
	private ArrayList<ServiceBooking> mHotels;
	private DisplayImageOptions mOptions;
	private ImageLoader mImageLoader;
	private Context mContext;
	
	public HotelInfoRoomListItemAdapter(Context context,
			ArrayList<ServiceBooking> mDatas,DisplayImageOptions options,ImageLoader imageLoader) {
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
			  inflater = LinearLayout.inflate(mContext, R.layout.hotel_info_room_list_item, null);
			  HotelInfoRoomViewHolder viewHolder = new HotelInfoRoomViewHolder(this);
			  viewHolder.iconImage = (ImageView) inflater.findViewById(R.id.iconImg);
			  viewHolder.nameText = (TextView) inflater.findViewById(R.id.name);				  			  
			  viewHolder.priceText = (TextView) inflater.findViewById(R.id.price);
			  viewHolder.areaText = (TextView) inflater.findViewById(R.id.distance);
			  viewHolder.ratingBar= (RatingBar) inflater.findViewById(R.id.rating);
			  
			  convertView = inflater;	
			  convertView.setTag(viewHolder);
		}
		HotelInfoRoomViewHolder holder = (HotelInfoRoomViewHolder) convertView.getTag();
		
		ServiceBooking data = mHotels.get(position);
		// HotelXmlHandler keeps a room's TypeStr (its name) in address and its HotelId in title.
		holder.nameText.setText(data.address);		
			
		// priceText shows the booking's contact field; the price itself goes into areaText below.
		holder.priceText.setText(data.contact);
			
		
		// The label replaces any recycled text before append adds the colored price, e.g. 300
		// becomes 价格: then 300元起 in #ffAD4A.
		holder.areaText.setText("价格:");
		holder.areaText.append(HtmlUtils.colorText(data.price + "元起", "#ffAD4A"));
	
		// createdTime serves as the image path here, joined to siteBaseUrl with no separator.
		mImageLoader.displayImage(String.format("%s%s",AppConfig.siteBaseUrl,data.createdTime), holder.iconImage,mOptions);
		
		
		return convertView;
	}

	
}
