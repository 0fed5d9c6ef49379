/*
 * Handles the payment screen's title buttons. The left button closes the screen. The right button
 * first checks that a payment password was typed, then submits a single payment or a batch payment
 * depending on the activity's cart type.
 */
package com.milevan.bgy.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.milevan.bgy.R;

class PaymentClickListener implements View.OnClickListener {
    final OrderPaymentActivity activity;

    PaymentClickListener(OrderPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_left) {
            this.activity.finish();
        } else if (v.getId() == R.id.ib_right_1) {
            if (TextUtils.isEmpty(((EditText) this.activity.findViewById(R.id.pwd_edit)).getText().toString())) {
                Toast.makeText(this.activity, "支付密码不能为空", Toast.LENGTH_SHORT).show();
            } else if ("ShoppingCart".equals(this.activity.cartType)) {
                this.activity.submitPayment();
            } else if ("ServiceCart".equals(this.activity.cartType)) {
                this.activity.submitBatchPayment();
            }
        }
    }
}
