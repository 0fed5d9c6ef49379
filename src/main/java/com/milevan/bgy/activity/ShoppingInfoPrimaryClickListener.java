/*
 * Opens the cancel-order dialog for the shown order, passing order.shareUrl as the order to
 * cancel.
 */
package com.milevan.bgy.activity;

import android.view.View;

class ShoppingInfoPrimaryClickListener implements View.OnClickListener {
    final OrderShoppingInfoActivity activity;

    ShoppingInfoPrimaryClickListener(OrderShoppingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showCancelOrderDialog(this.activity.order.shareUrl);
    }
}
