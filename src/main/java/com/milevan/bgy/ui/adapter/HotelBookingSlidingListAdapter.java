/*
 * Shows ServiceSection objects as an expandable list. Each section is a group whose header shows
 * its title, and each entry in its entries list is a child row showing that entry's label. Group
 * and child counts come straight from the list sizes, and positions index directly into mDatas and
 * each section's entries. Both view methods inflate a fresh layout on every call rather than
 * reusing convertView.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.bean.ServiceSection;

import java.util.ArrayList;

public class HotelBookingSlidingListAdapter extends BaseExpandableListAdapter {
	private ArrayList<ServiceSection> mDatas;
	private Context mContext;

	public HotelBookingSlidingListAdapter(Context context,
			ArrayList<ServiceSection> datas) {
		super();
		this.mContext = context;
		this.mDatas = datas;

	}

	public Object getChild(int groupPosition, int childPosition) {
		return mDatas.get(groupPosition).entries.get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	/**
	 * convertView is not reused; each call inflates a new child row and sets only its label.
	 */
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View inflater = null;
    	inflater = LinearLayout.inflate(mContext, R.layout.hotel_booking_sliding_list_child_item, null);
		
		TextView nameText = (TextView)inflater.findViewById(R.id.childName);		
		nameText.setText(mDatas.get(groupPosition).entries.get(childPosition).label);
		return inflater;
	}

	public int getChildrenCount(int groupPosition) {
		return mDatas.get(groupPosition).entries.size();
	}

	public Object getGroup(int groupPosition) {
		return mDatas.get(groupPosition);
	}

	public int getGroupCount() {
		return mDatas.size();
	}

	public long getGroupId(int groupPosition) {
		return 0;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		View inflater = null;
		inflater = LinearLayout.inflate(mContext, R.layout.hotel_booking_group_head, null);
		
		TextView titleText = (TextView)inflater.findViewById(R.id.title);		
		titleText.setText(mDatas.get(groupPosition).title);
		return inflater;
	}

	public boolean hasStableIds() {

		return false;
	}

	/**
	 * Returning true lets a tap on any child row reach the list's child click handling.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		return true;
	}

}
