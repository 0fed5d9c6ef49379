/*
 * When run, makes two text views of a loading controller visible in grey. The views are held only
 * through weak references, so a pending task does not keep them reachable.
 */
package com.milevan.bgy.ui.component;

import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

class LoadingTextColorTask implements Runnable {

	final LoadingCtroller loadingCtroller;
	final WeakReference firstTextRef;
	final WeakReference secondTextRef;

	LoadingTextColorTask(LoadingCtroller ctroller,
			WeakReference firstTextRef, WeakReference secondTextRef) {
		this.loadingCtroller = ctroller;
		this.firstTextRef = firstTextRef;
		this.secondTextRef = secondTextRef;
	}

	@Override
	public void run() {
		final TextView txtFirst = (TextView) firstTextRef.get();
		final TextView txtSecond = (TextView) secondTextRef.get();
		// Nothing happens if the bar is null or either view has been collected. After a successful
		// run both references are cleared, so any later run does nothing.
		if (loadingCtroller.mLoadingBar != null && txtFirst != null && txtSecond != null) {
			if (loadingCtroller.mStyle == 0) {
				txtFirst.setTextColor(0xff7e7e7e);
				txtSecond.setTextColor(0xff7e7e7e);
			} else {
				txtFirst.setTextColor(0xff7e7e7e);
				txtSecond.setTextColor(0xff7e7e7e);
			}

			txtFirst.setVisibility(View.VISIBLE);
			txtSecond.setVisibility(View.VISIBLE);
			firstTextRef.clear();
			secondTextRef.clear();
		}
	}
}
