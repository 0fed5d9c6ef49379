/*
 * Handles the confirm button of the cancel-order dialog on the shopping detail screen. It closes
 * the dialog, then asks the activity to cancel the stored order id.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;

class ShoppingInfoCancelDialogListener implements DialogInterface.OnClickListener {
    final OrderShoppingInfoActivity activity;
    final String orderId;

    ShoppingInfoCancelDialogListener(OrderShoppingInfoActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.cancelOrder(this.orderId);
    }
}
