/*
 * View-order button of the order-success dialog: it dismisses the dialog, clears the activity's
 * dialog field and finishes with result code 3, which sets it apart from the confirm button's 2.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;

/**
 * 下单成功监听:查看订单
 */
class OrderSuccessViewListener implements android.content.DialogInterface.OnClickListener {

    final OrderSubmitTask parent;

    OrderSuccessViewListener(OrderSubmitTask t) {
        parent = t;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // View Order Details
        parent.activity.dialog = null;
        parent.activity.setResult(3);
        parent.activity.finish();
    }
}
