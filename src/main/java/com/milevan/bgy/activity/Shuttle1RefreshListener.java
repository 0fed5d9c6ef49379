/*
 * Whenever onReload fires, resets the loading view and calls requestData on
 * ButlerServiceShuttleActivity1 again with 1, 20, butlerService.label and 1.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.ui.component.ReloadListener;

class Shuttle1RefreshListener implements ReloadListener{
    final ButlerServiceShuttleActivity1 activity;
    Shuttle1RefreshListener(ButlerServiceShuttleActivity1 activity){
        this.activity = activity;
    }
    @Override
    public void onReload() {
        // Same retry flow as the shuttle list, keyed by butlerService.label.
        activity.loadingController.reload();
        activity.requestData(1, 20,
                activity.butlerService.label, 1);
    }
}
