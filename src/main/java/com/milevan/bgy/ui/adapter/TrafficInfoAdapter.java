/*
 * Feeds a list view with ServiceTag entries, each row showing two text fields, and reuses recycled
 * rows through a view holder kept in the row tag.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.bean.ServiceTag;

import java.util.ArrayList;

public class TrafficInfoAdapter extends BaseAdapter {

	private ArrayList<ServiceTag> mLists;

	private Context mContext;

	public TrafficInfoAdapter(Context context, ArrayList<ServiceTag> lists) {
		mContext = context;
		mLists = lists;
	}

	@Override
	public int getCount() {
		// The list is kept by reference, so changes to it show after notifyDataSetChanged.
		return mLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TrafficInfoViewHolder holder = null;
		if (convertView == null) {
			holder = new TrafficInfoViewHolder(this);
			convertView = LinearLayout.inflate(mContext, R.layout.adapter_traffic_info, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_traffic_name);
			holder.detailText = (TextView) convertView.findViewById(R.id.tv_traffic_detail);
			convertView.setTag(holder);
		} else {
			holder = (TrafficInfoViewHolder) convertView.getTag();
		}
		ServiceTag serviceTag = mLists.get(position);
		// tagId fills the name view and tagName the detail view.
		holder.nameText.setText(serviceTag.tagId);
		holder.detailText.setText(serviceTag.tagName);
		return convertView;
	}
}
