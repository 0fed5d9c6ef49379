/*
 * Posted after a pull-down; without reloading anything, it ends the refresh indicator if the list
 * view still exists.
 */
package com.milevan.bgy.activity;

class GoodsTypeRefreshDone implements Runnable {
    final GoodsTypePullListener pullListener;
    GoodsTypeRefreshDone(GoodsTypePullListener pullListener){
        this.pullListener = pullListener;
    }
    @Override
    public void run() {
        if (pullListener.activity.listView != null) {
            pullListener.activity.listView.onRefreshComplete();
        }
    }
}
