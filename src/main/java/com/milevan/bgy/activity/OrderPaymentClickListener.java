/*
 * Handles the payment screen's buttons. ib_left finishes the activity. ib_right_1 checks that the
 * pwd_edit field is not empty, then calls submitPayment for ShoppingCart or submitBatchPayment for
 * ServiceCart.
 */
package com.milevan.bgy.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.milevan.bgy.R;

/**
 * 订单支付事件
 */
class OrderPaymentClickListener implements View.OnClickListener {
    final OrderPaymentActivity activity;

    OrderPaymentClickListener(OrderPaymentActivity value) {
        this.activity = value;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_left) {
            // 返回
            activity.finish();
        } else if (view.getId() == R.id.ib_right_1) {
            // 输入验证
            if (TextUtils.isEmpty(((EditText) activity.findViewById(R.id.pwd_edit)).getText().toString())) {
                // An empty password only shows this toast and submits nothing; cartType values
                // other than the two handled also submit nothing.
                Toast.makeText(activity, "支付密码不能为空", Toast.LENGTH_SHORT).show();
            } else if ("ShoppingCart".equals(activity.cartType)) {
                // 提交支付
                activity.submitPayment();
            } else if ("ServiceCart".equals(activity.cartType)) {
                activity.submitBatchPayment();
            }
        }
    }
}
