/*
 * Confirm button of the order-success dialog: it dismisses the dialog, clears the activity's
 * dialog field and finishes with result code 2.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;

/**
 * 下单成功监听：确定
 */
class OrderDialogConfirmListener implements android.content.DialogInterface.OnClickListener {

    final OrderSubmitTask parent;

    OrderDialogConfirmListener(OrderSubmitTask t) {
        parent = t;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.dialog = null;
        // 返回
        parent.activity.setResult(2);
        parent.activity.finish();
    }
}
