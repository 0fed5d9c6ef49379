/*
 * Shows NameValuePair entries as rows, one per pair in list order, with the name in one text view
 * and the value in the other. Views are inflated only for a null convertView and kept in a
 * HotelIntroViewHolder tag. Both texts are rewritten on each call, so recycled rows show the
 * current pair.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.bean.NameValuePair;

import java.util.ArrayList;

public class HotelIntroAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<NameValuePair> mDataLists;

	public HotelIntroAdapter(Context context,ArrayList<NameValuePair> datas) {
		super();
		this.mContext = context;
		this.mDataLists = datas;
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
		// The position itself serves as the row id, so an id matches the same pair only while the
		// list order stays unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotelIntroViewHolder holder = null;
		if(convertView == null) {
			holder = new HotelIntroViewHolder(this);
			convertView = LinearLayout.inflate(mContext, R.layout.hotel_details_intro_item, null);
			
			holder.nameText = (TextView)convertView.findViewById(R.id.introName);
			holder.introText = (TextView)convertView.findViewById(R.id.intro);
			convertView.setTag(holder);
		} else {
			holder = (HotelIntroViewHolder)convertView.getTag();
		}
		
		NameValuePair value = mDataLists.get(position);
		holder.nameText.setText(value.name);		
		holder.introText.setText(value.value);
		
		return convertView;
	}

	
}
