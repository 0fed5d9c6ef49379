/*
 * Reports the result of cancelling the order shown on the shopping detail screen. An error sets a
 * flag that onFinish reads to choose the toast. On success, the screen hands result code 3 with
 * the order id back to its caller and closes.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;

import com.milevan.bgy.entity.OrderListener;
import com.milevan.bgy.util.ToastHelper;

class ShoppingInfoCancelOrderCallback implements OrderListener {
    final OrderShoppingInfoActivity activity;
    private boolean cancelFailed;

    ShoppingInfoCancelOrderCallback(OrderShoppingInfoActivity activity) {
        this.activity = activity;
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
                Intent intent = new Intent();
                // The id handed back is order.shareUrl, the same value the detail screen's buttons
                // pass when opening the cancel and confirm dialogs.
                intent.putExtra("EXTRA_ORDER_ID", this.activity.order.shareUrl);
                // Result code 3 lets the calling screen tell a cancel apart from the code 2 sent
                // after a confirmed receipt.
                this.activity.setResult(3, intent);
                this.activity.cancelButton.setVisibility(View.GONE);
                this.activity.finish();
            }
        }
    }
}
