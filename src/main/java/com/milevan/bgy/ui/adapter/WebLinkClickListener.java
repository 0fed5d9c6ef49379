/*
 * Click handler that opens WebViewActivity with the title and URL captured at bind time, passed as
 * the EXTRA_TITLE and EXTRA_URL extras.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.milevan.bgy.activity.WebViewActivity;

class WebLinkClickListener implements View.OnClickListener {
	final MessageListAdapter adapter;
	final String title;
	final String url;
	
	WebLinkClickListener(MessageListAdapter adapter, final String title, final String url){
		this.adapter = adapter;
		this.title = title;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		// If either value is null or empty the click does nothing, so rows without a link stay
		// inert.
		if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)){
			Intent intent = new Intent(adapter.mContext, WebViewActivity.class);
			intent.putExtra("EXTRA_TITLE", title);
			intent.putExtra("EXTRA_URL", url);
			adapter.mContext.startActivity(intent);
		}
	}
}
