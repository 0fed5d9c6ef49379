/*
 * Lets the loading view's retry action fetch the community broadcasts again.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.ui.component.OnReloadListener;

class UserMessagesRefreshListener implements OnReloadListener {
    final UserMessagesActivity activity;

    UserMessagesRefreshListener(UserMessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        // The loading view is reset to its loading state before the new request starts.
        activity.loadingController.reload();
        activity.loadMessages();
    }
}
