/*
 * Feeds each touch on the pager to the pan and scale detectors, then decides whether the pager
 * also receives it for page swiping.
 */
package com.calnenix.android.imageviewer.activity;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.calnenix.android.imageviewer.component.EnlargeImageView;

/**
 * 图片浮动监听器
 * 
 */
class ImageTouchListener implements View.OnTouchListener {

	final ImageViewerActivity activity;

	ImageTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}


	public boolean onTouch(View v, MotionEvent event) {
		if (!activity.scaling && !activity.pageDragging) {
			activity.panDetector.onTouchEvent(event);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR && !activity.pageDragging) {
			activity.scaleDetector.onTouchEvent(event);
		}

		EnlargeImageView imageView = activity.currentImageView();
		if (imageView != null && imageView.mBitmapDisplayed.getBitmap() != null && !activity.scaling) {
			Matrix matrix = imageView.getImageViewMatrix();
			RectF rect = new RectF(0, 0, imageView.mBitmapDisplayed.getBitmap().getWidth(),
					imageView.mBitmapDisplayed.getBitmap().getHeight());
			matrix.mapRect(rect);
			// The pager only gets the event unless the mapped image overflows both sides. For
			// example, an image spanning -50 to 1130 on a 1080-wide view keeps the touch for
			// panning, while one ending exactly at 1080 lets the swipe turn the page.
			if (!(rect.right > imageView.getWidth() + 0.1) || !(rect.left < -0.1)) {
				try {
					activity.viewPager.onTouchEvent(event);
				} catch (ArrayIndexOutOfBoundsException e) {
				}
			}
		}
		return true;
	}
}
