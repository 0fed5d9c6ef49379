/*
 * Whenever onReload fires, resets the loading view and calls requestShuttles with 1, 20, an empty
 * string, butler.label and 1, so the request restarts from fixed arguments.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.ui.component.ReloadListener;

class ShuttleRefreshListener implements ReloadListener{
    final ButlerServiceShuttleActivity activity;
    ShuttleRefreshListener(ButlerServiceShuttleActivity activity){
        this.activity = activity;
    }
    @Override
    public void onReload() {
        activity.loadingController.reload();
        activity.requestShuttles(1, 20,
                "", activity.butler.label,
                1);
    }
}
