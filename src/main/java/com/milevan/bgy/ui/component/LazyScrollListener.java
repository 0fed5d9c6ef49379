/*
 * Callback for scroll changes of a LazyScrollView, given the new and the previous offsets.
 */
package com.milevan.bgy.ui.component;

public interface LazyScrollListener {

	public void onScrollChanged(LazyScrollView source, int scrollX,
			int scrollY, int oldScrollX, int oldScrollY);
}
