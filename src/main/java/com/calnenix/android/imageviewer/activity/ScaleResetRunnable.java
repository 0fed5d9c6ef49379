/*
 * Clears the activity's scaling flag when run, ending the pause on panning and paging after a
 * pinch.
 */
package com.calnenix.android.imageviewer.activity;

/**
 * 放大缩小结束后重置状态
 * 
 */
class ScaleResetRunnable implements Runnable {

	final ScaleHandler handler;

	ScaleResetRunnable(ScaleHandler handler) {
		this.handler = handler;
	}


	public void run() {
		handler.activity.scaling = false;
	}
}
