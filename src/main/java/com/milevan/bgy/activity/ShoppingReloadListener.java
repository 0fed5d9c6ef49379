/*
 * Retries the shopping order list by asking the activity to load page 1.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.ui.component.ReloadListener;

class ShoppingReloadListener implements ReloadListener {
    final OrderShoppingActivity activity;

    ShoppingReloadListener(OrderShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        this.activity.loadPage(1);
    }
}
