/*
 * Retry handler for IntelligentActivity's loading view that restarts the status load through
 * loadDefenseStatus.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.ui.component.ReloadListener;

class IntelligentReloadListener implements ReloadListener {

	final IntelligentActivity activity;

	IntelligentReloadListener(IntelligentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReload() {
		activity.loadDefenseStatus();
	}
}
