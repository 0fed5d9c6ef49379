package com.milevan.bgy.ui.adapter;

import com.milevan.bgy.bean.CommunityVideo;

/**
 * The same action for the second image of a row.
 */
class SafeCommunitySecondImageClickListener extends SafeCommunityImageClickListener {

	SafeCommunitySecondImageClickListener(SafeCommunityListItemAdapter adapter, CommunityVideo video) {
		super(adapter, video);
	}
}
