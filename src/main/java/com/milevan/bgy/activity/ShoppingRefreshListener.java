/*
 * Handles pull gestures on the shopping order list. Pulling down does nothing. Pulling up advances
 * currentPage and loads that page while more pages and orders remain.
 */
package com.milevan.bgy.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ShoppingRefreshListener implements OnRefreshListener2<ListView> {
    final OrderShoppingActivity activity;

    ShoppingRefreshListener(OrderShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // These are the same limits ShoppingLoadTask uses to disable pull-up, and a failed load
        // there steps currentPage back.
        if (this.activity.currentPage < this.activity.pageSize && this.activity.orders.size() < this.activity.totalCount) {
            this.activity.currentPage++;
            this.activity.loadPage(this.activity.currentPage);
        }
    }
}
