package com.milevan.bgy.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.milevan.bgy.activity.WebViewActivity;
import com.milevan.bgy.bean.CommunityVideo;

/**
 * Opens the camera's play page (its play URL) in the app's web view, titled with the camera's name
 * and fitted to the screen. Set on the first image of a row; the second and third images use the
 * subclasses.
 */
class SafeCommunityImageClickListener implements View.OnClickListener {
	final SafeCommunityListItemAdapter adapter;
	final CommunityVideo video;

	SafeCommunityImageClickListener(SafeCommunityListItemAdapter adapter, CommunityVideo video) {
		this.adapter = adapter;
		this.video = video;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, WebViewActivity.class);
		intent.putExtra("EXTRA_TITLE", video.name);
		intent.putExtra("EXTRA_URL", video.playUrl);
		intent.putExtra("EXTRA_WEBVIEW_SETTINGS_WIDE_VIEWPORT", true);
		adapter.mContext.startActivity(intent);
	}
}
