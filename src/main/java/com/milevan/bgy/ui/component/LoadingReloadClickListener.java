/*
 * Forwards a click to the loading controller's reload listener, and does nothing if no listener is
 * set.
 */
package com.milevan.bgy.ui.component;

import android.view.View;

class LoadingReloadClickListener implements View.OnClickListener {

	final LoadingCtroller loadingCtroller;

	LoadingReloadClickListener(LoadingCtroller ctroller) {
		this.loadingCtroller = ctroller;
	}

	@Override
	public void onClick(View v) {
		if (loadingCtroller.mOnReloadListener != null) {
			loadingCtroller.mOnReloadListener.onReload();
		}
	}
}
