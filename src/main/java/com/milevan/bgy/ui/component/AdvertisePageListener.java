/*
 * Keeps AdvertiseView's indicator and caption in step with the pager. On each page selection, the
 * raw pager index is mapped through the adapter to an item index, which is marked in the indicator
 * and whose title is shown.
 */
package com.milevan.bgy.ui.component;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.milevan.bgy.goods.model.ContentItem;

class AdvertisePageListener implements OnPageChangeListener {

	final AdvertiseView advertiseView;

	AdvertisePageListener(AdvertiseView advertiseView) {
		this.advertiseView = advertiseView;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int index) {
		if (advertiseView.mAdapter != null) {
			advertiseView.mIndecatorView.setSelected(advertiseView.mAdapter
					.toRealPosition(index));
			if (advertiseView.mDatas != null) {
				int position = advertiseView.mAdapter.toRealPosition(index);
				// Skips the caption when the mapped index lies past the end of the data list.
				if (position < advertiseView.mDatas.size()) {
					advertiseView.mDescriptionTV
							.setText(((ContentItem) advertiseView.mDatas.get(position)).title);
				}
			}
		}
	}
}
