/*
 * Sets the popup's isAnimating flag while an animation runs and clears it when the animation ends.
 * The background is made transparent at the start and, unlike in GoodsPropertyFadeListener, is not
 * changed at the end.
 */
package com.milevan.bgy.ui.component;

import android.graphics.Color;
import android.view.animation.Animation;

class GoodsPropertyAnimatingListener implements Animation.AnimationListener {
	final GoodsPropertyPopWindow popWindow;

	GoodsPropertyAnimatingListener(GoodsPropertyPopWindow popWindow) {
		this.popWindow = popWindow;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		popWindow.isAnimating = false;
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		popWindow.isAnimating = true;
		popWindow.setBackgroundColor(Color.TRANSPARENT);
	}
}
