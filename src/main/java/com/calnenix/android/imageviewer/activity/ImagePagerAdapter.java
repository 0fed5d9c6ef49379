/*
 * Supplies the pager with one EnlargeImageView per URL in the activity's list, creating each on
 * demand and starting an asynchronous Volley load sized to the screen. Views are tracked by
 * position in imageViews, which the activity and page-change handler read to find the current or
 * previous page's view. An entry exists only between instantiateItem and destroyItem for that
 * position. saveState keeps nothing.
 */
package com.calnenix.android.imageviewer.activity;

import android.os.Parcelable;
import android.view.View;

import com.calnenix.android.imageviewer.adapter.PagerAdapter2;
import com.calnenix.android.imageviewer.component.EnlargeImageView;
import com.calnenix.android.imageviewer.component.LargeDetailViewPager;

import java.util.HashMap;
import java.util.Map;

class ImagePagerAdapter extends PagerAdapter2 {

	final ImageViewerActivity activity;

	public Map<Integer, EnlargeImageView> imageViews = new HashMap<Integer, EnlargeImageView>();


	ImagePagerAdapter(ImageViewerActivity activity) {
		this.activity = activity;
	}


	public int getCount() {
		return activity.urls.size();
	}


	public boolean isViewFromObject(View view, Object object) {
		return view == ((EnlargeImageView) object);
	}


	public void startUpdate(View container) {
	}


	public Object instantiateItem(View container, int position) {
		EnlargeImageView imageView = new EnlargeImageView(activity);
		imageView.setFocusableInTouchMode(true);

		((LargeDetailViewPager) container).addView(imageView);
		imageViews.put(position, imageView);

		// Passing the screen size as the maximum lets Volley downsample large images instead of
		// decoding them at full resolution.
		int imageViewWidth = activity.getResources().getDisplayMetrics().widthPixels;
		int imageViewHeight = activity.getResources().getDisplayMetrics().heightPixels;

        // 加载图片
        activity.imageLoader.get(activity.urls.get(position), new ImageLoadListener(this, imageView), imageViewWidth,
                imageViewHeight);

		return imageView;
	}


	public void destroyItem(View container, int position, Object object) {
		EnlargeImageView view = (EnlargeImageView) object;
		((LargeDetailViewPager) container).removeView(view);
		imageViews.remove(position);
	}


	public void finishUpdate(View container) {
	}


	public Parcelable saveState() {
		return null;
	}


	public void restoreState(Parcelable parcelabe, ClassLoader classLoader) {
	}

}
