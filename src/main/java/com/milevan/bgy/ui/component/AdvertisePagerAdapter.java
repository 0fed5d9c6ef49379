/*
 * Supplies one recycled ImageView per banner page, loading each item's image from the site base
 * URL and attaching a click listener for that item. With looping on, getCount reports
 * Integer.MAX_VALUE and toRealPosition folds any raw position onto the item list, with 5000
 * standing for item 0. With looping off, positions map one to one.
 */
package com.milevan.bgy.ui.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jakewharton.salvage.RecyclingPagerAdapter;
import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.goods.model.ContentItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class AdvertisePagerAdapter extends RecyclingPagerAdapter {

	private List<ContentItem> items;
	private boolean loopEnabled = false;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.default_banner_bg)
			.showImageForEmptyUri(R.drawable.default_banner_bg)
			.displayer(new SimpleBitmapDisplayer()).cacheInMemory(true)
			.cacheOnDisc(true).build();

	/**
	 * Drops the loader and options; getView dereferences both, so it must not run after this call.
	 */
	final void release() {
		imageLoader = null;
		displayOptions = null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		ImageView imageView = null;
		if (convertView == null) {
			imageView = new ImageView(container.getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		} else {
			imageView = (ImageView) convertView;
		}

		// items must be set through setItems before pages are built.
		ContentItem item = items.get(toRealPosition(position));
		imageLoader.displayImage(AppConfig.siteBaseUrl + item.imageUrl,
				imageView, displayOptions);
		imageView.setOnClickListener(new AdvertiseItemClickListener(this, item));
		return imageView;
	}

	public void setItems(List<ContentItem> items) {
		this.items = items;
	}

	public void setLoopEnabled(boolean loopEnabled) {
		this.loopEnabled = loopEnabled;
	}

	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	/**
	 * Example with 3 items and looping on: 5004 gives 4 % 3 = 1; 4998 gives (3 - 2 % 3) % 3 = 1;
	 * 4999 gives (3 - 1) % 3 = 2, the last item.
	 */
	public int toRealPosition(int position) {
		if (getItemCount() == 0) {
			position = 0;
		} else {
			if (loopEnabled) {
				if (position >= 5000) {
					position = (position - 5000) % getItemCount();
				} else {
					// pages left of the start position count backwards from the last item
					position = (getItemCount() - (5000 - position) % getItemCount())
							% getItemCount();
				}
			}
		}
		return position;
	}

	@Override
	public int getCount() {
		return loopEnabled ? Integer.MAX_VALUE : getItemCount();
	}
}
