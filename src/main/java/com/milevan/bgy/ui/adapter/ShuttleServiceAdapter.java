/*
 * Feeds a list view with cart items, showing each one's image loaded from the site base URL, its
 * name, its service time and a price built from its last attachment. Rows are reused through a
 * view holder kept in the row tag, and the image loader and display options come from the caller.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.Attachment;
import com.milevan.bgy.bean.CartItem;
import com.milevan.bgy.util.HtmlUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ShuttleServiceAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<CartItem> mDataLists;

	private ImageLoader mImgLoader;
	private DisplayImageOptions mOptions;

	public ShuttleServiceAdapter(Context context, ArrayList<CartItem> dataList, ImageLoader imgLoader,
			DisplayImageOptions options) {
		mContext = context;
		mDataLists = dataList;

		mImgLoader = imgLoader;
		mOptions = options;
	}

	@Override
	public int getCount() {
		return mDataLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShuttleServiceViewHolder holder = null;
		if (convertView == null){
			holder = new ShuttleServiceViewHolder(this);
			convertView = RelativeLayout.inflate(mContext, R.layout.adapter_service_shuttle, null);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.iv_service_cat);
			holder.nameText = (TextView) convertView.findViewById(R.id.atv_service_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_service_end_date);
			holder.priceText = (TextView) convertView.findViewById(R.id.atv_service_price);
			convertView.setTag(holder);
		}else{
			holder = (ShuttleServiceViewHolder) convertView.getTag();
		}
		CartItem cartItem = mDataLists.get(position);
		// The item's imageUrl is treated as a path under AppConfig.siteBaseUrl.
		String urlString = AppConfig.siteBaseUrl + cartItem.imageUrl;
		mImgLoader.displayImage(urlString, holder.iconImage, mOptions);
		holder.nameText.setText(cartItem.name);
		holder.timeText.setText(cartItem.serviceTime);
		// attachments must be non-null; an empty list clears the price so a recycled row does not
		// keep the previous item's price.
		if (cartItem.attachments.size() > 0) {
			// Only the last attachment sets the price: its size is the amount, coloured orange,
			// and its url the unit, e.g. size 30 and url "day" read 30元/day.
			Attachment attachment = cartItem.attachments.get(cartItem.attachments.size() - 1);
			holder.priceText.setText(HtmlUtils.colorText("" + attachment.size, "#ffa906"));
			holder.priceText.append("元/" + attachment.url);
		} else {
			holder.priceText.setText("");
		}
		return convertView;
	}
}
