/*
 * Retry handler that calls loadLogs again without touching pageNumber, so the same page is
 * requested.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.ui.component.ReloadListener;

class IntelligentLogReloadListener implements ReloadListener {

	final IntelligentLogActivity activity;

	IntelligentLogReloadListener(IntelligentLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReload() {
		activity.loadLogs();
	}
}
