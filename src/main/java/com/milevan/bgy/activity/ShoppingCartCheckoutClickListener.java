/*
 * Handles the shopping cart's bottom button, whose label (set by the edit toggle) decides between
 * emptying the cart and starting checkout.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.milevan.bgy.bean.ServiceDetailGroup;

class ShoppingCartCheckoutClickListener implements View.OnClickListener {
    final ShoppingCartActivity activity;

    ShoppingCartCheckoutClickListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The label is matched exactly against the texts the edit toggle sets; any other label
        // makes the click do nothing.
        if ("清空购物车".equals(activity.checkoutButton.getText().toString())) {
            activity.totalPriceView.setText("0");
            activity.payPriceView.setText("0");
            activity.adapter.clearnAllGoods();
            // ShoppingCenterCartReceiver listens for "action_buy_good" and refreshes the cart
            // badge from the database.
            Intent intent = new Intent("action_buy_good");
            activity.sendBroadcast(intent);
        } else if ("去结算".equals(activity.checkoutButton.getText().toString())) {
            // An empty cart only shows a toast and never opens order confirmation.
            if (activity.cartItems.size() == 0) {
                Toast.makeText(activity, "请先添加商品到购物车", Toast.LENGTH_SHORT).show();
            } else {
                activity.cartData = new ServiceDetailGroup();
                // The displayed pay price travels to order confirmation as the group's title, so
                // payPriceView must be current before checkout.
                activity.cartData.title = activity.payPriceView.getText().toString();

                Intent intent = new Intent(activity, OrderConfirmActivity.class);
                intent.putExtra("CartType", "ShoppingCart");
                intent.putExtra("newOrder", activity.cartData);
                // "CartType" set to "ShoppingCart" tells OrderConfirmActivity which cart sent the
                // order, and request code 0 marks the result.
                activity.startActivityForResult(intent, 0);
            }
        }
    }
}
