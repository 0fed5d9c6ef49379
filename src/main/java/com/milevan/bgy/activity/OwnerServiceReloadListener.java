/*
 * Answers the owner-service screen's reload request by calling reload on the activity's loading
 * controller, and does nothing else.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.ui.component.ReloadListener;

class OwnerServiceReloadListener implements ReloadListener {
    final OwnerServiceActivity activity;

    OwnerServiceReloadListener(OwnerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        this.activity.loadingController.reload();
    }
}
