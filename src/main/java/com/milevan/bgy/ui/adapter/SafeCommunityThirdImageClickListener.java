package com.milevan.bgy.ui.adapter;

import com.milevan.bgy.bean.CommunityVideo;

/**
 * The same action for the third image of a row.
 */
class SafeCommunityThirdImageClickListener extends SafeCommunityImageClickListener {

	SafeCommunityThirdImageClickListener(SafeCommunityListItemAdapter adapter, CommunityVideo video) {
		super(adapter, video);
	}
}
