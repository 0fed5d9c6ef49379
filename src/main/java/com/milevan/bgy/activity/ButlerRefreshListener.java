/*
 * Lets the loading view's retry action start the butler load again.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.ui.component.OnReloadListener;

class ButlerRefreshListener implements OnReloadListener {
    final ButlerActivity activity;

    ButlerRefreshListener(ButlerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        // Each reload issues a fresh query with the activity's current butlerId.
        activity.loadButler();
    }
}
