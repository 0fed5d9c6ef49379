/*
 * Opens the confirm-receipt dialog for the shown order, passing order.shareUrl as the order id.
 */
package com.milevan.bgy.activity;

import android.view.View;

class ShoppingInfoSecondaryClickListener implements View.OnClickListener {
    final OrderShoppingInfoActivity activity;

    ShoppingInfoSecondaryClickListener(OrderShoppingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showConfirmReceiptDialog(this.activity.order.shareUrl);
    }
}
