/*
 * Retry hook for the sub-service loading view: each reload request calls loadBusinessPages on the
 * owning KnowledgeSubServiceActivity.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.ui.component.ReloadListener;

class KnowledgeSubRefreshListener implements ReloadListener {
    final KnowledgeSubServiceActivity activity;

    KnowledgeSubRefreshListener(KnowledgeSubServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.loadBusinessPages();
    }
}
