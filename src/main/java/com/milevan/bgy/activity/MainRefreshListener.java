/*
 * Retry hook for the home loading view: it resets mainLoader to its loading state and then starts
 * loadHomeData again.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.ui.component.ReloadListener;

class MainRefreshListener implements ReloadListener {
    final MainActivity activity;

    MainRefreshListener(MainActivity value) {
        this.activity = value;
    }

    @Override
    public void onReload() {
        activity.mainLoader.reload();
        activity.loadHomeData();
    }
}
