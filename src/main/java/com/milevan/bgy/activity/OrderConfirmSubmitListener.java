/*
 * Validates and submits an order. With no selected address it only shows a toast. Otherwise it
 * stores the computed total in order.title and a formatted name, phone and address line in
 * order.imageUrl, then submits according to the static cartType.
 */
package com.milevan.bgy.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 订单界面,提交订单
 */
class OrderConfirmSubmitListener implements View.OnClickListener {

    final OrderConfirmActivity activity;

    OrderConfirmSubmitListener(OrderConfirmActivity value) {
        this.activity = value;
    }

    @Override
    public void onClick(View v) {
        // 配送地址没有填写
        if (activity.selectedAddress == null) {
            Toast.makeText(activity, "收货人不能为空", Toast.LENGTH_SHORT).show();
        }
        else {
            // 订单总额
            activity.order.title = activity.computeTotal();
            // 地址信息
            activity.order.imageUrl = String.format("%s - %s - %s%s", activity.selectedAddress.name, activity.selectedAddress.tel,
                    activity.selectedAddress.province, activity.selectedAddress.address);
            // 如果为购物车
            if ("ShoppingCart".equals(OrderConfirmActivity.cartType)) {
                // Only ShoppingCart and ServiceCart lead to a submit call; any other cartType just
                // leaves title and imageUrl filled.
                activity.submitOrder();
            }
            // 如果选择为服务提交
            else if ("ServiceCart".equals(OrderConfirmActivity.cartType)) {
                activity.submitNextItem();
            }
        }
    }
}
