/*
 * Confirms receipt of the order shown on the shopping detail screen off the main thread. On
 * success, it shows the status as completed in orange, hands result code 2 with the order id back
 * to the caller, and hides the confirm button.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;

import com.milevan.bgy.entity.OrderService;
import com.milevan.bgy.util.BackgroundTask;
import com.milevan.bgy.util.HtmlUtils;
import com.milevan.bgy.util.ToastHelper;

class ShoppingInfoConfirmReceiptTask extends BackgroundTask {
    final OrderShoppingInfoActivity activity;
    final String orderId;

    ShoppingInfoConfirmReceiptTask(OrderShoppingInfoActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        return new OrderService().isReceipted(this.orderId);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.activity.orderDialog.dismiss();
        // A null result is treated as a failed request, and false as a refused confirmation. Each
        // of these only shows a toast and leaves the screen as it was.
        if (result == null) {
            ToastHelper.showToast(this.activity.getApplicationContext(), "发送请求失败，请重试");
        } else if (((Boolean) result).booleanValue()) {
            // The phone field holds the displayed status text, so it is overwritten with the
            // completed state.
            this.activity.order.phone = "已完成";
            // The status view is reset to its label before the coloured status is appended, so
            // running this again does not stack status texts.
            this.activity.statusView.setText("交易状态:");
            this.activity.statusView.append(HtmlUtils.colorText(this.activity.order.phone, "#ffA800"));
            Intent intent = new Intent();
            intent.putExtra("EXTRA_ORDER_ID", this.activity.order.shareUrl);
            this.activity.setResult(2, intent);
            this.activity.confirmButton.setVisibility(View.GONE);
        } else {
            ToastHelper.showToast(this.activity.getApplicationContext(), "确认收货失败，请重试");
        }
    }
}
