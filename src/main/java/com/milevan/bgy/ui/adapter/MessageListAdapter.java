/*
 * Shows NewsArticle items as message rows, each with a title, date and summary, plus a divider
 * between rows. Tapping a row triggers a WebLinkClickListener that receives the article's title
 * and full content.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.soap.model.NewsArticle;

import java.util.List;

public class MessageListAdapter extends BaseAdapter{
	
	private List<NewsArticle> mMessages;
	Context mContext;
	
	public MessageListAdapter(Context context,List<NewsArticle> messages){
		mContext=context;
		mMessages=messages;
	}

	@Override
	public int getCount() {
		// The list handed to the constructor must not be null.
		return mMessages.size();
	}

	@Override
	public Object getItem(int position) {
		return mMessages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;
		if (null == convertView) {
			// Inflates with no parent and stores the found views in a holder tag, so recycled rows
			// skip the findViewById calls.
			convertView =   LinearLayout.inflate(mContext, R.layout.message_list_item, null);
			holder  = new MessageViewHolder(this);
			// The title and time views are found by the property_item_name and property_price_view
			// ids inside message_list_item.
			holder.titleView    = (TextView)convertView.findViewById(R.id.property_item_name);
			holder.timeView     = (TextView)convertView.findViewById(R.id.property_price_view);
			holder.contentView  = (TextView)convertView.findViewById(R.id.message_content);
			holder.dividerView  = convertView.findViewById(R.id.message_divider);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		
		//控制分割摆设格
		holder.dividerView.setVisibility(position==getCount()-1?View.GONE:View.VISIBLE);
		
		// The row shows the summary, while the click listener below is given the full content.
		NewsArticle message =mMessages.get(position);
		holder.titleView.setText(message.title);
		holder.timeView.setText(message.date);
		holder.contentView.setText(message.summary);
		
		String subject =message.title;
		String content =message.content;
		// A new listener is attached on each bind, so a recycled row carries the current article's
		// title and content.
		convertView.setOnClickListener(new WebLinkClickListener(this,subject,content));
		return convertView;
	}

}
