/*
 * Shows ServiceSearchResult sections as rows of up to three CartItem tiles, fetching a section's
 * items through the hosting HouseKeepingActivity. The section's total field acts as a load state.
 * When it is 0 or 3, getView sets it to 1, calls submitServiceOrder with the section's label and
 * row position, and shows placeholders. When it is 2, the first three items are bound, with 暂无数据
 * for any missing one. Any other value keeps the placeholders. The constructor casts the context
 * to HouseKeepingActivity, so the adapter needs that activity as its context.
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
import com.milevan.bgy.activity.HouseKeepingActivity;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.CartItem;
import com.milevan.bgy.bean.ServiceSearchResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class HouseKeepingListItemAdapter extends BaseAdapter {
    private ArrayList<ServiceSearchResult> mVideos;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;
    private Context mContext;
    /**
     * Same object as mContext, typed so getView can call submitServiceOrder.
     */
    HouseKeepingActivity mActivity; 
    
    public HouseKeepingListItemAdapter(Context context, ArrayList<ServiceSearchResult> mDatas,
                                       ImageLoader imageLoader, DisplayImageOptions options) {
        super();
        this.mContext = context;
        this.mVideos = mDatas;
        // This cast throws ClassCastException if the context is not a HouseKeepingActivity.
        mActivity = (HouseKeepingActivity)mContext;
        mImageLoader = imageLoader;
        mOptions = options;
    }

    public int getCount() {
        return mVideos.size();
    }

    public Object getItem(int position) {
        return mVideos.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        HouseKeepingViewHolder holder;

        if (convertView == null) {
            View inflater = null;
            inflater = LinearLayout.inflate(mContext, R.layout.house_keeping_list_item, null);
            holder = new HouseKeepingViewHolder(this);
            holder.nameText = (TextView) inflater.findViewById(R.id.name);
            holder.iconImage = (ImageView) inflater.findViewById(R.id.iconImg1);
            holder.promoImage = (ImageView) inflater.findViewById(R.id.promoImg2);
            holder.arrowImage = (ImageView) inflater.findViewById(R.id.arrowImg3);
            holder.priceText = (TextView) inflater.findViewById(R.id.price);
            holder.oldPriceText = (TextView) inflater.findViewById(R.id.oldPrice);
            holder.salesText = (TextView) inflater.findViewById(R.id.salesCount);
            holder.stockText = (TextView) inflater.findViewById(R.id.stock);
            convertView = inflater;
            convertView.setTag(holder);
        } else {
            holder = (HouseKeepingViewHolder) convertView.getTag();
        }
        ServiceSearchResult data = mVideos.get(position);
        holder.nameText.setText(data.keyword);
        
        // Listeners from a recycled row are cleared first, and only tiles that get an item below
        // receive a new one, so an empty tile never opens the previous row's item.
        holder.iconImage.setOnClickListener(null);
        holder.promoImage.setOnClickListener(null);
        holder.arrowImage.setOnClickListener(null);
        
        // Setting total to 1 before the request means each section is requested once; later calls
        // fall to the final branch until total becomes 2 or is set back to 3.
        if(data.total ==0 || data.total == 3) {
        	
        	/*
             * 0:段落（未加载）
             * 1：段落加载中
             * 2：段落加载完成
             * 3：需重新加载
             */
        	data.total = 1;
        	        	
        	mActivity.submitServiceOrder(1, 3, data.label,position);
        	
        	holder.priceText.setText("加载中");
        	holder.iconImage.setImageResource(R.drawable.logo);
        	
        	holder.oldPriceText.setText("加载中");
        	holder.promoImage.setImageResource(R.drawable.logo);
        	holder.salesText.setText("加载中");
        	holder.arrowImage.setImageResource(R.drawable.logo);
        	
        } else if(data.total == 2) {
        	// Tile one shows the first item's name and opens it on tap; with no items it shows
        	// 暂无数据 and the logo.
        	if(data.items.size() > 0) {
        		CartItem item = data.items.get(0);        	
        		holder.priceText.setText(item.name);
        		holder.iconImage.setOnClickListener(new HouseKeepingItemClickListener(this,item));
        		// The images list only decides whether to load; the URL itself is imageUrl joined
        		// to siteBaseUrl.
        		if(item.images.size() > 0) {
        			mImageLoader.displayImage(AppConfig.siteBaseUrl + item.imageUrl, holder.iconImage,mOptions);
        		} else {
        			// Cancelling first stops an image still loading into this recycled view from
        			// replacing the logo set next.
        			mImageLoader.cancelDisplayTask(holder.iconImage);
        			holder.iconImage.setImageResource(R.drawable.logo);
        		}
        	} else {
        		holder.priceText.setText("暂无数据");
        		holder.iconImage.setImageResource(R.drawable.logo);
        	}
        	
        	// Tiles two and three repeat these steps for items 1 and 2, each with its own listener
        	// class; e.g. with two items, tiles one and two are filled and tile three shows 暂无数据.
        	if(data.items.size() > 1) {	        	
	        	CartItem item2 = data.items.get(1);
	        	holder.oldPriceText.setText(item2.name);
	        	holder.promoImage.setOnClickListener(new HouseKeepingDetailClickListener(this,item2));
	        	if(item2.images.size() > 0) {
	        		mImageLoader.displayImage(AppConfig.siteBaseUrl + item2.imageUrl, holder.promoImage,mOptions);
	        	} else {
	        		mImageLoader.cancelDisplayTask(holder.promoImage);
	        		holder.promoImage.setImageResource(R.drawable.logo);
	        	}
        	} else {
        		holder.oldPriceText.setText("暂无数据");
        		holder.promoImage.setImageResource(R.drawable.logo);
        	}
        	if(data.items.size() > 2) {	        	
	        	CartItem item3 = data.items.get(2);
	        	holder.salesText.setText(item3.name);	        	
	        	holder.arrowImage.setOnClickListener(new HouseKeepingActionClickListener(this,item3));
	        	if(item3.images.size() > 0) {
	        		mImageLoader.displayImage(AppConfig.siteBaseUrl + item3.imageUrl, holder.arrowImage,mOptions);
	        	} else {
	        		mImageLoader.cancelDisplayTask(holder.arrowImage);
	        		holder.arrowImage.setImageResource(R.drawable.logo);
	        	}
        	} else {
        		holder.salesText.setText("暂无数据");
        		holder.arrowImage.setImageResource(R.drawable.logo);
        	}
        } else {	    
        	
        	// Reached for any state other than 0, 2 or 3, such as 1 while a request is pending; it
        	// shows the placeholders without sending another request.
        	holder.priceText.setText("加载中");
        	holder.iconImage.setImageResource(R.drawable.logo);
        	
        	holder.oldPriceText.setText("加载中");
        	holder.promoImage.setImageResource(R.drawable.logo);
        	holder.salesText.setText("加载中");
        	holder.arrowImage.setImageResource(R.drawable.logo);
        	
        }
        
        // Every row, whatever its state, gets a listener on stockText bound to its whole section.
        holder.stockText.setOnClickListener(new HouseKeepingCategoryClickListener(this,data));
        return convertView;
    }

}
