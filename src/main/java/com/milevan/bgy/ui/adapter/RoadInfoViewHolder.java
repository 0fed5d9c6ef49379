/*
 * Holds the name, distance and time text views of a RoadInfoListAdapter row.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.TextView;

class RoadInfoViewHolder{
	final RoadInfoListAdapter adapter;
	
	TextView nameView, distanceView, timeView;
	
	RoadInfoViewHolder(RoadInfoListAdapter adapter){
		this.adapter = adapter;
	}
}
