/*
 * Runnable that makes the given LoadingBar visible and then calls its startLoading.
 */
package com.milevan.bgy.ui.component;

import android.view.View;

class LoadingBarShowTask implements Runnable {

	final LoadingBar loadingBar;

	LoadingBarShowTask(LoadingBar loadingBar) {
		this.loadingBar = loadingBar;
	}

	@Override
	public void run() {
		loadingBar.setVisibility(View.VISIBLE);
		loadingBar.startLoading();
	}
}
