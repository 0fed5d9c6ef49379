/*
 * Restarts the message board from its first page. It resets the page index and empties the list
 * before loading, because the loader appends each page to whatever the list already holds.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.ui.component.ReloadListener;

class MessageBoardRefreshListener implements ReloadListener {
    final ButlerMessageBoardActivity activity;

    MessageBoardRefreshListener(ButlerMessageBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.pageIndex = 1;
        activity.messages.clear();
        activity.loadMessages();
    }
}
