/*
 * Keeps the activity's page state in step with the pager. It sets pageDragging from scroll
 * callbacks, which the touch listener reads to suspend gestures. On selection it resets the page
 * left behind and refreshes the web button.
 */
package com.calnenix.android.imageviewer.activity;

import com.calnenix.android.imageviewer.component.EnlargeImageView;
import com.calnenix.android.imageviewer.component.PageChangeListener;

/**
 * Pager切换监听器
 *
 */
class PageChangeHandler implements PageChangeListener {

	final ImageViewerActivity activity;

	PageChangeHandler(ImageViewerActivity activity) {
		this.activity = activity;
	}


	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		activity.pageDragging = true;
	}


	public void onPageSelected(int position, int oldPosition) {
		EnlargeImageView imageView = activity.pagerAdapter.imageViews.get(oldPosition);
		if (imageView != null) {
			imageView.setImageBitmapResetBase(imageView.mBitmapDisplayed.getBitmap(), true);
		}
		activity.showingIndex = position;

        activity.updateWebButton();
	}


	public void onPageScrollStateChanged(int state) {
		// Only state 1 sets the flag; 2 and every other value clear it.
		if (state == 1) {
			activity.pageDragging = true;
		} else if (state == 2) {
			activity.pageDragging = false;
		} else {
			activity.pageDragging = false;
		}
	}
}
