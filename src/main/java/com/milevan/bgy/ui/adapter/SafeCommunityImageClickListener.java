package com.milevan.bgy.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.milevan.bgy.bean.CommunityVideo;

/**
 * Opens the camera's stream (its play URL) in whatever app plays it. Set on the first image of a
 * row; the second and third images use the subclasses.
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
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(video.playUrl));
		adapter.mContext.startActivity(intent);
	}
}
