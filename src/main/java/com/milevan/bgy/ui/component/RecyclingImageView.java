package com.milevan.bgy.ui.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.milevan.bgy.util.CountingBitmapDrawable;

/**
 * Mimics the {@link android.widget.ImageView} class by extending it and implementing a few
 * methods. Whenever the ImageView is detached from the window or has a new image
 * set, the Drawable is notified.
 */
public class RecyclingImageView extends ImageView {

	public RecyclingImageView(Context context) {
		super(context);
	}

	public RecyclingImageView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	/**
	 * When this view is detached from the window, set the drawable image as null.
	 */
	@Override
	protected void onDetachedFromWindow() {
		// Clearing the image goes through setImageDrawable, so the drawable shown until now is
		// told it is no longer displayed.
		setImageDrawable(null);
		super.onDetachedFromWindow();
	}

	/**
	 * @param drawable new image drawable.
	 */
	@Override
	public void setImageDrawable(Drawable drawable) {
		final Drawable previousDrawable = getDrawable();
		super.setImageDrawable(drawable);
		// The new drawable is marked as displayed before the previous one is released.
		notifyDrawable(drawable, true);
		notifyDrawable(previousDrawable, false);
	}

	/**
	 * Notifies the drawable that its displayed state has changed.
	 * @param drawable The drawable to notify.
	 * @param isDisplayed true for being displayed, false for no longer being displayed.
	 */
	private static void notifyDrawable(Drawable drawable, final boolean isDisplayed) {
		// Layers of a LayerDrawable are walked recursively, so counted drawables nested inside
		// layers are notified too. Null and other drawable types are ignored.
		if (drawable instanceof CountingBitmapDrawable) {
			((CountingBitmapDrawable) drawable).setCached(isDisplayed);

		} else if (drawable instanceof LayerDrawable) {
			LayerDrawable layerDrawable = (LayerDrawable) drawable;
			int layerNum = layerDrawable.getNumberOfLayers();
			for (int i = 0; i < layerNum; i++) {
				notifyDrawable(layerDrawable.getDrawable(i), isDisplayed);
			}
		}
	}

}
