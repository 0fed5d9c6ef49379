/*
 * Holds the name, price and area text views of a PropertyListAdapter row.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.TextView;

class PropertyViewHolder{
	final PropertyListAdapter adapter;
	
	TextView nameView, priceView, areaView;
	
	PropertyViewHolder(PropertyListAdapter adapter){
		this.adapter = adapter;
	}
}
