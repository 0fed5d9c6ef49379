/*
 * Confirms receipt of one shopping order off the main thread and shows the answer on the list
 * screen.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.entity.OrderService;
import com.milevan.bgy.util.BackgroundTask;
import com.milevan.bgy.util.ToastHelper;

class ShoppingConfirmReceiptTask extends BackgroundTask {
    final OrderShoppingActivity activity;
    final String orderId;

    ShoppingConfirmReceiptTask(OrderShoppingActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        return new OrderService().isReceipted(this.orderId);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Nothing happens once the activity is destroyed. Otherwise the order dialog is closed on
        // every outcome.
        if (!this.activity.destroyed) {
            this.activity.orderDialog.dismiss();
            // A null result is treated as a failed request. True marks the order as received in
            // the adapter, and false shows a failure toast.
            if (result == null) {
                ToastHelper.showToast(this.activity.getApplicationContext(), "发送请求失败，请重试");
            } else if (((Boolean) result).booleanValue()) {
                this.activity.adapter.confirmReceiptByOrderId(this.orderId);
            } else {
                ToastHelper.showToast(this.activity.getApplicationContext(), "确认收货失败，请重试");
            }
        }
    }
}
