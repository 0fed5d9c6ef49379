/*
 * Binds each ServiceCategory to a row with its name as the title and three image-and-text slots
 * filled from the first three entries of its services list. The item's selectedIndex drives a
 * small load cycle. At 0 or 3 the adapter marks the item 1 and asks the hosting
 * SafeCommunityActivity to fetch that row's data through requestCommunity. At 2 it renders the
 * slots, and any other value shows placeholders. Each filled image slot gets its own click
 * listener class, which receives this adapter and the chosen CommunityVideo.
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
import com.milevan.bgy.activity.SafeCommunityActivity;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.CommunityVideo;
import com.milevan.bgy.bean.ServiceCategory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SafeCommunityListItemAdapter extends BaseAdapter {

    Context mContext;
   
    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;
    private ArrayList<ServiceCategory> mVideos;
    private SafeCommunityActivity mActivity;

    public SafeCommunityListItemAdapter(Context context,
            ArrayList<ServiceCategory> videos, ImageLoader imageLoader,
            DisplayImageOptions options) {
        mContext = context;
        mVideos = videos;
        // The cast throws ClassCastException unless the context is a SafeCommunityActivity, and
        // getView relies on it to call requestCommunity.
        mActivity = (SafeCommunityActivity) context;
        mImageLoader = imageLoader;
        mOptions = options;
    }

    @Override
    public int getCount() {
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
        SafeCommunityViewHolder holder = null;
        // A new row is inflated without a parent and its seven views are cached in a
        // SafeCommunityViewHolder kept as the tag. A recycled row reuses that holder with the old
        // row's content still in it, so every branch below overwrites the text, image and listener
        // of all three slots.
        if (null == convertView) {
            convertView = LinearLayout.inflate(mContext,
                    R.layout.safe_community_list_item, null);
            holder = new SafeCommunityViewHolder(this);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.category_title_text);
            holder.imageView1 = (ImageView) convertView
                    .findViewById(R.id.image_view_1);
            holder.imageView2 = (ImageView) convertView
                    .findViewById(R.id.image_view_2);
            holder.imageView3 = (ImageView) convertView
                    .findViewById(R.id.image_view_3);
            holder.addressView = (TextView) convertView.findViewById(R.id.address_text);
            holder.phoneView = (TextView) convertView
                    .findViewById(R.id.phone_text);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.time_text);
            convertView.setTag(holder);
        } else {
            holder = (SafeCommunityViewHolder) convertView.getTag();
        }
        ServiceCategory video = mVideos.get(position);
        holder.titleView.setText(video.categoryName);
        // States 0 and 3 trigger a (re)load; 2 means loaded; anything else is still loading
        if (video.selectedIndex == 0 || video.selectedIndex == 3) {
            // The state moves to 1 before the request, so later redraws of this row, for example
            // while scrolling, fall into the last branch and show placeholders instead of sending
            // the same request again. Example: a row at position 4 first shown with state 0
            // becomes 1 and calls requestCommunity(1, 3, its category name, 4) once.
            video.selectedIndex = 1;
            mActivity.requestCommunity(1, 3, video.categoryName, position);
            holder.addressView.setText("加载中");
            holder.imageView1.setImageResource(R.drawable.default_icon);
            holder.imageView1.setOnClickListener(null);
            holder.phoneView.setText("加载中");
            holder.imageView2.setImageResource(R.drawable.default_icon);
            holder.imageView2.setOnClickListener(null);
            holder.timeView.setText("加载中");
            holder.imageView3.setImageResource(R.drawable.default_icon);
            holder.imageView3.setOnClickListener(null);
        }else if(video.selectedIndex == 2){

            // Video 1
            if (video.services.size() > 0) {
                // Slot n is filled only when services holds at least n entries. With two services,
                // slots one and two show their names and images, and slot three shows the no-data
                // text with the default icon and no listener.
                CommunityVideo video1 = video.services.get(0);
                holder.addressView.setText(video1.name);
                // When image is null the ImageView shows the default icon in place of whatever it
                // showed before.
                if (video1.image != null) {
                    // The image URL is AppConfig.siteBaseUrl followed by the item's image path,
                    // loaded with the display options shared by the caller.
                    mImageLoader.displayImage(AppConfig.siteBaseUrl
                            + video1.image, holder.imageView1, mOptions);
                } else {
                    mImageLoader.cancelDisplayTask(holder.imageView1);
                    holder.imageView1.setImageResource(R.drawable.default_icon);
                }
                // The listener holds the CommunityVideo bound now and is replaced on every bind,
                // so a recycled view never acts on an earlier row's item.
                holder.imageView1.setOnClickListener(new SafeCommunityImageClickListener(this, video1));
            }else{
                holder.addressView.setText("暂无数据");
                holder.imageView1.setImageResource(R.drawable.default_icon);
                holder.imageView1.setOnClickListener(null);
            }
            
            // Video 2
            if (video.services.size() > 1) {
                CommunityVideo video2 = video.services.get(1);
                holder.phoneView.setText(video2.name);
                if (video2.image != null) {
                    mImageLoader.displayImage(AppConfig.siteBaseUrl
                            + video2.image, holder.imageView2, mOptions);
                } else {
                    // As in the first slot, a pending load on a recycled view is cancelled so it
                    // cannot later overwrite the default icon.
                    mImageLoader.cancelDisplayTask(holder.imageView2);
                    holder.imageView2.setImageResource(R.drawable.default_icon);
                }
                holder.imageView2.setOnClickListener(new SafeCommunitySecondImageClickListener(this, video2));
            }else{
                holder.phoneView.setText("暂无数据");
                holder.imageView2.setImageResource(R.drawable.default_icon);
                holder.imageView2.setOnClickListener(null);
            }
            
            // Video 3
            if (video.services.size() > 2) {
                CommunityVideo video3 = video.services.get(2);
                holder.timeView.setText(video3.name);
                if (video3.image != null) {
                    mImageLoader.displayImage(AppConfig.siteBaseUrl
                            + video3.image, holder.imageView3, mOptions);
                } else {
                    mImageLoader.cancelDisplayTask(holder.imageView3);
                    holder.imageView3.setImageResource(R.drawable.default_icon);
                }
                holder.imageView3.setOnClickListener(new SafeCommunityThirdImageClickListener(this, video3));
            }else{
                holder.timeView.setText("暂无数据");
                holder.imageView3.setImageResource(R.drawable.default_icon);
                holder.imageView3.setOnClickListener(null);
               
            }

        } else{
            // Any other state, such as 1 while the request is still out, only shows placeholders
            // and sends nothing.
            holder.addressView.setText("加载中");
            holder.imageView1.setImageResource(R.drawable.default_icon);
            holder.imageView1.setOnClickListener(null);
            holder.phoneView.setText("加载中");
            holder.imageView2.setImageResource(R.drawable.default_icon);
            holder.imageView2.setOnClickListener(null);
            holder.timeView.setText("加载中");
            holder.imageView3.setImageResource(R.drawable.default_icon);
            holder.imageView3.setOnClickListener(null);
        }
        
        


        return convertView;
    }

}
