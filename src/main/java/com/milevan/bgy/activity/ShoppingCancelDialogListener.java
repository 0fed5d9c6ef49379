/*
 * Handles the confirm button of the cancel-order dialog on the shopping order list. It closes the
 * dialog first, then asks the activity to cancel the stored order id.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;

class ShoppingCancelDialogListener implements DialogInterface.OnClickListener {
    final OrderShoppingActivity activity;
    final String orderId;

    ShoppingCancelDialogListener(OrderShoppingActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.cancelOrder(this.orderId);
    }
}
