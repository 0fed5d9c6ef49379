/*
 * Reports the result of cancelling a shopping order on the list screen. onStart clears the failure
 * flag and onError sets it. onFinish shows a success or failure toast, closes the activity's order
 * dialog, and marks the order cancelled in the adapter only when the cancel succeeded.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.entity.OrderListener;
import com.milevan.bgy.util.ToastHelper;

class ShoppingCancelOrderCallback implements OrderListener {
    final OrderShoppingActivity activity;
    final String orderId;
    /**
     * Written by onStart and onError and read by onFinish. onResult leaves it untouched, so any
     * cancel that raises no error counts as a success.
     */
    private boolean cancelFailed;

    ShoppingCancelOrderCallback(OrderShoppingActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onStart() {
        this.cancelFailed = false;
    }

    @Override
    public void onResult(String key, Object result) {
    }

    @Override
    public void onError(Exception e) {
        this.cancelFailed = true;
    }

    @Override
    public void onFinish() {
        if (!this.activity.destroyed) {
            String toastText;
            if (this.cancelFailed) {
                toastText = "取消订单失败，请重试";
            } else {
                toastText = "已成功取消订单";
            }
            ToastHelper.showToast(this.activity.getApplicationContext(), toastText);
            this.activity.orderDialog.dismiss();
            if (!this.cancelFailed) {
                this.activity.adapter.cancelOrderById(this.orderId);
            }
        }
    }
}
