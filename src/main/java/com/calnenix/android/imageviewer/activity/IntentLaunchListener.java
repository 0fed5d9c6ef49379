/*
 * Starts the intent paired with the shown page when the web button is clicked. It skips pages past
 * the end of the intent list and intents that no installed activity resolves.
 */
package com.calnenix.android.imageviewer.activity;

import android.content.Intent;
import android.view.View;

/**
 * web操作监听器
 * 
 */
class IntentLaunchListener implements View.OnClickListener {

    final ImageViewerActivity activity;

    IntentLaunchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // 当前页没有对应的操作
        if (activity.showingIndex >= activity.intents.size()) {
            return;
        }
        Intent intent = activity.intents.get(activity.showingIndex);
        if (activity.canHandleIntent(intent)) {
            activity.startActivity(intent);
        }
    }
}
