/*
 * Image-loader displayer that sets the bitmap as a BitmapDrawable built with the view's resources,
 * without animation. A null bitmap leaves the view unchanged, and the bitmap is returned as given.
 */
package com.milevan.bgy.ui.component;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class SimpleBitmapDisplayer implements BitmapDisplayer {

	@Override
	public Bitmap display(Bitmap bitmap, ImageView imageView,
			LoadedFrom loadedFrom) {
		Resources res = imageView.getContext().getResources();
		if (bitmap != null) {
			imageView.setImageDrawable(new BitmapDrawable(res, bitmap));
		}
		return bitmap;
	}

}
