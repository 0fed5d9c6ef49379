/*
 * Handles the confirm button of the receipt dialog on the shopping detail screen. It closes the
 * dialog, then asks the activity to confirm receipt of the stored order id.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;

class ShoppingInfoDialogListener implements DialogInterface.OnClickListener {
    final OrderShoppingInfoActivity activity;
    final String orderId;

    ShoppingInfoDialogListener(OrderShoppingInfoActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.confirmReceipt(this.orderId);
    }
}
