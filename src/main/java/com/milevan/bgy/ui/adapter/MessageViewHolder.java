/*
 * Holds the time, title and content text views and divider view of a MessageListAdapter row.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;
import android.widget.TextView;

class MessageViewHolder{
	final MessageListAdapter adapter;
	
	TextView timeView, titleView, contentView;
	View dividerView;
	
	MessageViewHolder(MessageListAdapter adapter){
		this.adapter = adapter;
	}
}
