/*
 * Posted when there is nothing more to load; it ends the pull-up refresh indicator if the list
 * view still exists.
 */
package com.milevan.bgy.activity;

class GoodsTypeLoadMoreDone implements Runnable {
    final GoodsTypePullListener pullListener;
    GoodsTypeLoadMoreDone(GoodsTypePullListener pullListener){
        this.pullListener = pullListener;
    }
    @Override
    public void run() {
        if (pullListener.activity.listView != null) {
            pullListener.activity.listView.onRefreshComplete();
        }
    }
}
