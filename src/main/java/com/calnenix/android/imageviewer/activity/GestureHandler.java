/*
 * Turns pan-detector callbacks into zoom and pan calls on the current page's image view. The view
 * is fetched from the activity on each event, so it follows page changes. Callbacks do nothing
 * while the activity is stopped, and scrolls are swallowed during a pinch.
 */
package com.calnenix.android.imageviewer.activity;

import android.view.MotionEvent;

import com.calnenix.android.imageviewer.component.EnlargeImageView;
import com.calnenix.android.imageviewer.gesture.GestureEventListener;

/**
 * 手势事件处理器
 * 
 */
class GestureHandler extends GestureEventListener {

	final ImageViewerActivity activity;

	GestureHandler(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}


	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if (activity.stopped) {
			return false;
		}

		EnlargeImageView imageView = activity.currentImageView();

		if (imageView != null) {

			// A base zoom below 1 means the picture was shrunk to fit, and a double tap then
			// toggles between 1x and 3x at the tap point; for example, scale 1.5 is not above 2,
			// so it zooms to 3.
			if (imageView.mBaseZoom < 1f) {

				if (imageView.getScale() > 2f) {
					imageView.zoomTo(1f);
				} else {
					imageView.zoomToPoint(3f, e.getX(), e.getY());
				}

			} else {

				if (imageView.getScale() > (imageView.mMinZoom + imageView.mMaxZoom) / 2f) {
                    imageView.zoomTo(imageView.mMinZoom);
                } else {
                    imageView.zoomToPoint(imageView.mMaxZoom, e.getX(), e.getY());
                }
			}
		}

		return true;
	}


	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (activity.scaling) {
			return true;
		}

		if (activity.stopped) {
			return false;
		}

		EnlargeImageView imageView = activity.currentImageView();
		if(imageView != null){
			imageView.panBy(-distanceX, -distanceY);
			imageView.center(true, true);
		}
		return true;
	}


	@Override
	public boolean onSingleTap(MotionEvent e) {
		return super.onSingleTap(e);
	}
}
