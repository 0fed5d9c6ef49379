/*
 * Shows BookingPage entries as rows, each with a keyword title and up to three BookingRecord
 * preview slots that load lazily. A row's selectedStatus drives the loading: 0 or 3 sets it to 1,
 * asks the hosting RentaisActivity to load records for that row's position and shows loading text.
 * Status 2 fills the slots from bookings, and any other value shows loading without asking again.
 * Each filled slot's image opens a detail, contact or share listener for its record, and floorView
 * always opens a search listener for the page.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.activity.RentaisActivity;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.BookingPage;
import com.milevan.bgy.bean.BookingRecord;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class RentaisListItemAdapter extends BaseAdapter {
    private ArrayList<BookingPage> mVideos;
    Context mContext;
    RentaisActivity mActivity;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;
    
    public RentaisListItemAdapter(Context context, ArrayList<BookingPage> videos, ImageLoader imageLoader, DisplayImageOptions options) {
        mContext = context;
        mVideos = videos;
        // The context must be a RentaisActivity, otherwise the constructor throws
        // ClassCastException. The activity is needed to request each row's records.
        mActivity =(RentaisActivity) context;
        mImageLoader = imageLoader;
        mOptions = options;
    }

    @Override
    public int getCount() {
        // The list must not be null.
        return mVideos.size();
    }

    @Override
    public Object getItem(int position) {
        return mVideos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RentalViewHolder holder;
        if (null == convertView) {
            // The holder caches the title, the three slot images and the four texts as the
            // convertView tag.
            convertView =   LinearLayout.inflate(mContext, R.layout.rentals_list_item, null);
            holder  = new RentalViewHolder(this);
            holder.titleView    = (TextView) convertView.findViewById(R.id.property_item_name);
            holder.photoView    = (ImageView) convertView.findViewById(R.id.rentals_image_item1);
            holder.tagView      = (ImageView) convertView.findViewById(R.id.rentals_image_item2);
            holder.arrowView    = (ImageView) convertView.findViewById(R.id.rentals_image_item3);
            holder.priceView    = (TextView) convertView.findViewById(R.id.rentals_price_text1);
            holder.areaView     = (TextView) convertView.findViewById(R.id.rentals_price_text2);
            holder.roomView     = (TextView) convertView.findViewById(R.id.rentals_price_text3);
            holder.floorView    = (TextView) convertView.findViewById(R.id.rentals_price_text4);
            convertView.setTag(holder);
        } else {
            holder = (RentalViewHolder) convertView.getTag();
        }
        
        BookingPage video = mVideos.get(position);
        
        // The three slot images lose their listeners before being bound, so an empty slot on a
        // recycled row keeps no listener from its earlier page.
        holder.titleView.setText(video.keyword);
        //照片1
        holder.photoView.setOnClickListener(null);
        //照片2
        holder.tagView.setOnClickListener(null);
        //照片3
        holder.arrowView.setOnClickListener(null);
        
        
       
        
        // state 0 or 3: request the records, then show loading placeholders
        if (video.selectedStatus == 0 || video.selectedStatus == 3) {
	        // Marks the page as loading before the request. A rebind during loading then falls to
	        // the status-1 branch and does not send a second request.
	        video.selectedStatus = 1;
	        // Passes the row position along with the page's sortField and the fixed arguments.
	        mActivity.loadRentaisList(1, 3, "",
	        		video.sortField, "广州", position);
	        
	        holder.priceView.setText("加载中");
	        holder.photoView.setImageResource(R.drawable.default_image_load_failed);
	        
	        holder.areaView.setText("加载中");
	        holder.tagView.setImageResource(R.drawable.default_image_load_failed);
	        
	        holder.roomView.setText("加载中");
	        holder.arrowView.setImageResource(R.drawable.default_image_load_failed);
        }else {
	        if (video.selectedStatus == 2){
		       
	        	// Slot one needs at least one record. With zero records it shows "暂无数据" and the
	        	// placeholder.
	        	if (video.bookings.size() > 0) {
	        	BookingRecord item = video.bookings.get(0);
	        	holder.priceView.setText(item.title+"-"+item.price);
	        	
	        	// Shows the record's first image from siteBaseUrl plus optionName.
	        	holder.photoView.setOnClickListener(new RentalDetailClickListener(this,item));
	        	if(item.images.size()>0)
	        		mImageLoader.displayImage(AppConfig.siteBaseUrl+item.images.get(0).optionName, holder.photoView, mOptions);
	        	else {
	        		// Cancelling the pending load first stops an earlier image request on this
	        		// recycled view from replacing the placeholder.
	        		mImageLoader.cancelDisplayTask(holder.photoView);
	        		holder.photoView.setImageResource(R.drawable.default_image_load_failed);
	        	}
	        	}else
	        	{	        		
	        		holder.priceView.setText("暂无数据");
					holder.photoView.setImageResource(R.drawable.default_image_load_failed);
	        	}
	        	// For example, with two records, slots one and two are filled and slot three shows
	        	// "暂无数据".
	        	if (video.bookings.size() > 1) {
	        	BookingRecord item = video.bookings.get(1);
	        	holder.areaView.setText(item.title+"-"+item.price);
	        	holder.tagView.setOnClickListener(new RentalContactClickListener(this, item));
	        	if(item.images.size()>0)
	        		mImageLoader.displayImage(AppConfig.siteBaseUrl+item.images.get(0).optionName, holder.tagView, mOptions);
	        	else {
	        		mImageLoader.cancelDisplayTask(holder.tagView);
	        		holder.tagView.setImageResource(R.drawable.default_image_load_failed);
	        	}
	        	}else
	        	{
	        		holder.areaView.setText("暂无数据");
					holder.tagView.setImageResource(R.drawable.default_image_load_failed);
	        	}
	        	// The third slot uses a share listener, while the first and second use detail and
	        	// contact listeners.
	        	if (video.bookings.size() > 2) {
		        	BookingRecord item = video.bookings.get(2);
		        	holder.roomView.setText(item.title+"-"+item.price);		
		        	holder.arrowView.setOnClickListener(new RentalShareClickListener(this,item));
		        	
		        	if(item.images.size()>0)
		        		mImageLoader.displayImage(AppConfig.siteBaseUrl+item.images.get(0).optionName, holder.arrowView, mOptions);	
		        	else {
		        		mImageLoader.cancelDisplayTask(holder.arrowView);
		        		holder.arrowView.setImageResource(R.drawable.default_image_load_failed);
		        	}
        	}else
        	{
        		holder.roomView.setText("暂无数据");
				holder.arrowView.setImageResource(R.drawable.default_image_load_failed);
        		
        	} 		        		
	        }else {	
	        // Reached for status 1 or any value other than 0, 2 and 3. It shows loading without
	        // sending a new request.
	        holder.priceView.setText("加载中");
	        	holder.photoView.setImageResource(R.drawable.default_image_load_failed);
	        	
	        	holder.areaView.setText("加载中");
	        	holder.tagView.setImageResource(R.drawable.default_image_load_failed);
	        	
		        holder.roomView.setText("加载中");
		        holder.arrowView.setImageResource(R.drawable.default_image_load_failed);
	        }
        
    	}
        
        // Set for every status, so the search action is available while records are still loading.
        holder.floorView.setOnClickListener(new RentalSearchClickListener(this, video));
        
        return convertView;
    }
    
}
