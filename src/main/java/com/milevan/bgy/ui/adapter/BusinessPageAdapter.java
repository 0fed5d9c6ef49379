/*
 * Lists BusinessService entries as rows showing a title, the service type, the contact way and a
 * background image. The image comes from the shared ImageLoader, using options from
 * BootApp.createImageOptions. Each row view keeps its child views in a holder stored in its tag.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.BootApp;
import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.soap.model.BusinessService;
import com.milevan.bgy.util.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BusinessPageAdapter extends BaseAdapter {

    private List<BusinessService> mServices;

	private ImageLoader mImageLoader;
	private DisplayImageOptions mOptions;

    /**
     * Keeps the caller's list by reference, so changes to it show only after the list view
     * re-binds.
     */
    public BusinessPageAdapter(List<BusinessService> Services) {
        this.mServices = Services;
        mImageLoader = ImageLoader.getInstance();

		mOptions = BootApp.createImageOptions();
    }

    public int getCount() {
        return mServices.size();
    }

    public Object getItem(int index) {
        return mServices.get(index);
    }

    /**
     * Every row reports id 0.
     */
    public long getItemId(int index) {
        return 0;
    }

    public View getView(int index, View convertView, ViewGroup parent) {
		BusinessPageViewHolder holder = null;
		if (convertView == null) {
			convertView = LinearLayout.inflate(parent.getContext(), R.layout.business_service_item, null);
			holder = new BusinessPageViewHolder(this);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.image);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_type);
			holder.detailText = (TextView) convertView.findViewById(R.id.business_tech);
			// This field is named priceText but shows the contact way.
			holder.priceText = (TextView) convertView.findViewById(R.id.business_phone);
			convertView.setTag(holder);
		} else {
			holder = (BusinessPageViewHolder) convertView.getTag();
		}
        BusinessService entry = mServices.get(index);
        holder.nameText.setText(entry.title);
		// Both fields pass through ViewUtils.nullToEmpty before being appended to their fixed
		// labels.
		holder.detailText.setText("服务:" + ViewUtils.nullToEmpty(entry.businessServiceType));
		holder.priceText.setText("电话:" + ViewUtils.nullToEmpty(entry.contactWay));
		// The URL is AppConfig.siteBaseUrl followed by the decoded backgroundImage. A load is
		// started on every bind, whatever the field holds.
		mImageLoader.displayImage(String.format("%s%s", AppConfig.siteBaseUrl,ViewUtils.decodeUrl(entry.backgroundImage)), holder.iconImage, mOptions);
        return convertView;
    }

}
