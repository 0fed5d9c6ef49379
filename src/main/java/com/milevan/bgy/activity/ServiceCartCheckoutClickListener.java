/*
 * Handles the service cart's bottom button, whose label (set by the edit toggle) decides between
 * emptying the cart and starting checkout.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.milevan.bgy.bean.ServiceDetailGroup;

class ServiceCartCheckoutClickListener implements View.OnClickListener {
    final ServiceCartActivity activity;

    ServiceCartCheckoutClickListener(ServiceCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The label is matched exactly against the texts the edit toggle sets; any other label
        // makes the click do nothing.
        if ("清空购物车".equals(activity.checkoutButton.getText().toString())) {
            activity.adapter.clearnAllGoods();
            activity.priceText.setText("0");
            activity.totalText.setText("0");
            // The "action_book_service" broadcast tells listeners elsewhere that the service cart
            // has changed.
            Intent intent = new Intent("action_book_service");
            activity.sendBroadcast(intent);
        } else if ("去结算".equals(activity.checkoutButton.getText().toString())) {
            // An empty cart only shows a toast and never opens order confirmation.
            if (activity.cartItems.size() == 0) {
                Toast.makeText(activity, "请先添加商品到购物车", Toast.LENGTH_SHORT).show();
            } else {
                activity.cartInfo = new ServiceDetailGroup();
                // The displayed total text travels to order confirmation as the group's title, so
                // totalText must be current before checkout.
                activity.cartInfo.title = activity.totalText.getText().toString();

                Intent intent = new Intent(activity, OrderConfirmActivity.class);
                intent.putExtra("CartType", "ServiceCart");
                intent.putExtra("newOrder", activity.cartInfo);
                // "CartType" set to "ServiceCart" tells OrderConfirmActivity which cart sent the
                // order, and request code 0 marks the result.
                activity.startActivityForResult(intent, 0);
            }
        }
    }
}
