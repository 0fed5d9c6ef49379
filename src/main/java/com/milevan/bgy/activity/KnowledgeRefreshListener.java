/*
 * Retry hook for the knowledge loading view: each reload request calls the activity's
 * loadKnowledge to fetch the types again.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.ui.component.ReloadListener;

class KnowledgeRefreshListener implements ReloadListener {
    final KnowledgeActivity activity;

    KnowledgeRefreshListener(KnowledgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.loadKnowledge();
    }
}
