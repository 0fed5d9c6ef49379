/*
 * Tracks a fade animation on the goods property popup. While it runs, the flag is set and the
 * background is transparent. When it ends, the popup gets a black backdrop with alpha 0x99 and the
 * flag is cleared.
 */
package com.milevan.bgy.ui.component;

import android.graphics.Color;
import android.view.animation.Animation;

class GoodsPropertyFadeListener implements Animation.AnimationListener {

	final GoodsPropertyPopWindow popWindow;

	GoodsPropertyFadeListener(GoodsPropertyPopWindow popWindow) {
		this.popWindow = popWindow;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		popWindow.setBackgroundColor(0x99000000);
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
