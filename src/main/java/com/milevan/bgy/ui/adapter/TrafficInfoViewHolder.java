/*
 * Public name and detail widgets of one TrafficInfoAdapter row, kept with its adapter.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.TextView;

public class TrafficInfoViewHolder {
    final TrafficInfoAdapter adapter;

    public TextView nameText;
    public TextView detailText;

    public TrafficInfoViewHolder(TrafficInfoAdapter adapter) {
	this.adapter = adapter;
    }
}
