/*
 * Binds BookingRecord entries to house rows showing contact, phone, a colored monthly price, the
 * area and the first image. Rows are inflated only when convertView is null and their views cached
 * in a HouseSearchViewHolder tag. Every field, including the image, is set again on each call, so
 * a recycled row shows only its new record.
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
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.BookingRecord;
import com.milevan.bgy.util.HtmlUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class HouseSearchListItemAdapter extends BaseAdapter {
    private ArrayList<BookingRecord> mHouses;
    private DisplayImageOptions mOptions;
    private ImageLoader mImageLoader;
    private Context mContext;

    public HouseSearchListItemAdapter(Context context, ArrayList<BookingRecord> mDatas,
                                      DisplayImageOptions options, ImageLoader imageLoader) {
        super();
        this.mContext = context;
        this.mHouses = mDatas;
        mOptions = options;
        mImageLoader = imageLoader;
    }

    public int getCount() {
        return mHouses.size();
    }

    public Object getItem(int position) {
        return mHouses.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        HouseSearchViewHolder holder;
    	// create view
        if (convertView == null) {
            View inflater = null;
            inflater = LinearLayout.inflate(mContext, R.layout.house_house_list_item, null);
            holder = new HouseSearchViewHolder(this);

            holder.iconImage = (ImageView) inflater.findViewById(R.id.iconImg);
            holder.nameText = (TextView) inflater.findViewById(R.id.name);
            // The holder's priceText is the view with id telPhone and receives the phone number.
            holder.priceText = (TextView) inflater.findViewById(R.id.telPhone);
            // The view with id distance holds the monthly price line built below.
            holder.distanceText = (TextView) inflater.findViewById(R.id.distance);
            holder.areaText = (TextView) inflater.findViewById(R.id.area);

            convertView = inflater;
            convertView.setTag(holder);
        } else {
            holder = (HouseSearchViewHolder) convertView.getTag();
        }
        BookingRecord data = mHouses.get(position);
        holder.nameText.setText(data.contact);
        holder.priceText.setText(data.tel);
        // setText clears recycled text before the append. For example, price 1500 shows 月租: then
        // 1500元 in color.
        holder.distanceText.setText("月租:");
        holder.distanceText.append(HtmlUtils.colorText(data.price + "元", "#ffAD4A"));
        // Appending an empty string makes the argument text, so setText never picks its int
        // overload, which reads a number as a resource id.
        holder.areaText.setText(data.area + "");
        // Only the first image is shown. A record with no images passes a null uri, so the
        // loader shows its empty-uri image instead.
        String imageUri = data.images.isEmpty() ? null
                : String.format("%s%s", AppConfig.siteBaseUrl, data.images.get(0).optionName);
        // displayImage runs on every call, even for records with no images, so a recycled row
        // never keeps the previous record's picture.
        mImageLoader.displayImage(imageUri, holder.iconImage, mOptions);

        return convertView;
    }
}
