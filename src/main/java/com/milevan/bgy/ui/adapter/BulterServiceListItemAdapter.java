/*
 * Binds each ServiceSearchResult to a list row with a keyword header, three image-and-name slots
 * and a "more" link, all for ButlerServiceActivity. Rows fetch their own items: result.total works
 * as a load state, and a row whose total is 0 or 3 asks the activity to request data. The row then
 * shows "加载中" placeholders until total is 2, when result.items fills the slots. Each row view
 * keeps its child views in a holder stored in its tag, so recycled views skip the lookups.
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
import com.milevan.bgy.activity.ButlerServiceActivity;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.CartItem;
import com.milevan.bgy.bean.ServiceSearchResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/***
 * 管家调度布局adapter
 */
public class BulterServiceListItemAdapter extends BaseAdapter  {
	private Context mContext;
	private  ArrayList<ServiceSearchResult> mVideos;

    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;
    ButlerServiceActivity mActivity;

	public BulterServiceListItemAdapter(Context mContext, ArrayList<ServiceSearchResult> videos ,ImageLoader imageLoader,DisplayImageOptions options) {
		super();
		this.mContext = mContext;
		this.mVideos = videos;
		// The cast throws ClassCastException unless the context passed in is a
		// ButlerServiceActivity, which getView needs for requestShuttles.
		mActivity = (ButlerServiceActivity) mContext;
        mImageLoader = imageLoader;
        mOptions = options;
	}

	/**
	 * The list given to the constructor must not be null.
	 */
	public int getCount() {
		return mVideos.size();
	}

	public Object getItem(int vID) {
		return mVideos.get(vID);
	}

	/**
	 * Every row reports id 0.
	 */
	public long getItemId(int vID) {
		return 0;
	}

	/**
	 * Inflates the row and its holder only when no recycled view is passed in; otherwise it reuses
	 * the holder from the view's tag.
	 */
	public View getView(final int vID, View vConvertView, ViewGroup vViewGroup) {
		ButlerServiceViewHolder holder;
		if (vConvertView == null) {
			vConvertView = LinearLayout.inflate(mContext,R.layout.bulter_servicelist_item, null);
			holder = new ButlerServiceViewHolder(this);
			holder.typeText = (TextView) vConvertView.findViewById(R.id.item_type);
			holder.image1 = (ImageView) vConvertView.findViewById(R.id.image1);
			holder.image2 = (ImageView) vConvertView.findViewById(R.id.image2);
			holder.image3 = (ImageView) vConvertView.findViewById(R.id.image3);
			holder.text1 = (TextView) vConvertView.findViewById(R.id.text1);
			holder.text2 = (TextView) vConvertView.findViewById(R.id.text2);
			holder.text3 = (TextView) vConvertView.findViewById(R.id.text3);
			holder.moreText = (TextView) vConvertView.findViewById(R.id.txt_more);

			vConvertView.setTag(holder);

		} else {
			holder = (ButlerServiceViewHolder) vConvertView.getTag();
		}

		ServiceSearchResult result = mVideos.get(vID);

		holder.typeText.setText(result.keyword);
		// A recycled row may still carry the previous row's click listeners, so all three are
		// cleared and only slots that get an item are given new ones.
		holder.image1.setOnClickListener(null);
		holder.image2.setOnClickListener(null);
		holder.image3.setOnClickListener(null);
		
		// Setting total to 1 before the request means binding this row again does not start a
		// second request. For example, total 0 becomes 1, and the later binds fall into the
		// placeholder branch.
		if (result.total == 3 || result.total == 0) {
			result.total = 1;
			// The row position vID is passed along with the result's label.
			mActivity.requestShuttles(1, 3, "", result.label, vID);
			//  数据显示
			holder.text1.setText("加载中");
			holder.image1.setImageResource(R.drawable.icon_item_load);
			holder.text2.setText("加载中");
			holder.image2.setImageResource(R.drawable.icon_item_load);
			holder.text3.setText("加载中");
			holder.image3.setImageResource(R.drawable.icon_item_load);
		
		}  else if (result.total == 2) {
				//  数据显示
			if (result.items.size() > 0) {
				// Slot one shows items[0], slot two items[1] and slot three items[2]. With two
				// items, the third slot shows "暂无数据" and the load icon.
				CartItem item = result.items.get(0);
				holder.text1.setText(item.name);
				holder.image1.setOnClickListener(new ButlerServiceClickListener(this,item));
				// Cancels any pending load and clears the image so that a recycled view does not
				// keep the previous row's picture when this item has no images.
				mImageLoader.cancelDisplayTask(holder.image1);
				holder.image1.setImageDrawable(null);
				  // The images list only decides whether to load. The URL is built from imageUrl
				  // prefixed with AppConfig.siteBaseUrl.
				  if (item.images.size() > 0) {
					  mImageLoader.displayImage(AppConfig.siteBaseUrl+item.imageUrl,holder.image1, mOptions);
	
				  }
			} else {
					holder.text1.setText("暂无数据");
					holder.image1.setImageResource(R.drawable.icon_item_load);
				}
			
			if (result.items.size() > 1) {
				CartItem  item = result.items.get(1);
				holder.text2.setText(item.name);
				// Each slot uses its own listener class.
				holder.image2.setOnClickListener(new ButlerServiceItemClickListener(this,item));
				mImageLoader.cancelDisplayTask(holder.image2);
				holder.image2.setImageDrawable(null);
				  if (item.images.size() > 0) {
					  mImageLoader.displayImage(AppConfig.siteBaseUrl+item.imageUrl,holder.image2, mOptions);

				  }
			} else {
					holder.text2.setText("暂无数据");
					holder.image2.setImageResource(R.drawable.icon_item_load);
				}
			
			if (result.items.size() > 2) {
				CartItem  item = result.items.get(2);
				holder.text3.setText(item.name);
				holder.image3.setOnClickListener(new ButlerServiceActionClickListener(this,item));
				mImageLoader.cancelDisplayTask(holder.image3);
				holder.image3.setImageDrawable(null);
				  if (item.images.size() > 0) {
					  mImageLoader.displayImage(AppConfig.siteBaseUrl+item.imageUrl,holder.image3, mOptions);
				  }
			} else {
					holder.text3.setText("暂无数据");
					holder.image3.setImageResource(R.drawable.icon_item_load);
				}
		} else {
			//  数据显示
			holder.text1.setText("加载中");
			// Any other total, including 1 while a request is pending, shows placeholders with no
			// click listeners.
			holder.image1.setImageResource(R.drawable.icon_item_load);
			holder.text2.setText("加载中");
			holder.image2.setImageResource(R.drawable.icon_item_load);
			holder.text3.setText("加载中");
			holder.image3.setImageResource(R.drawable.icon_item_load);
		}
		

		//	查看更多服务
		holder.moreText.setOnClickListener(new ButlerServiceCategoryClickListener(this,result));

		return vConvertView;
	}



}
