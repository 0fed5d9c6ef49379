/*
 * Click handler for the order screen that finishes OrderConfirmActivity only when the clicked view
 * is ib_left; other views are ignored.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.R;

/**
 * 订单界面,返回界面
 */
class OrderConfirmBackListener implements View.OnClickListener {
    final OrderConfirmActivity activity;

    OrderConfirmBackListener(OrderConfirmActivity value) {
        this.activity = value;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_left) {
            activity.finish();// 返回
        }
    }
}
