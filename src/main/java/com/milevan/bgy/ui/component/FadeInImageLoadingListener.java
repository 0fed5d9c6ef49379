/*
 * Fades an image in over 1000 ms the first time its URL finishes loading with a non-null bitmap,
 * and skips the fade for later loads of the same URL.
 */
package com.milevan.bgy.ui.component;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FadeInImageLoadingListener extends SimpleImageLoadingListener {

	/**
	 * Because the list is static, the record of faded URLs is shared by all instances, and entries
	 * are only ever added.
	 */
	private static final List<String> loadedUrls = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if ((loadedImage != null) && !loadedUrls.contains(imageUri)) {
			FadeInBitmapDisplayer.animate((ImageView) view, 1000);
			loadedUrls.add(imageUri);
		}
	}
}
