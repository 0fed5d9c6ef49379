/*
 * Ends the pull-to-refresh indicator on the message board list when there is nothing more to load.
 */
package com.milevan.bgy.activity;

class ButlerMessageBoardRefreshRunnable implements Runnable {
    final ButlerMessageBoardRefreshListener outer;

    ButlerMessageBoardRefreshRunnable(ButlerMessageBoardRefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // The list may already be null by the time the queued runnable runs, so it is checked
        // first.
        if (null != outer.activity.listView) {
            outer.activity.listView.onRefreshComplete();
        }
    }
}
