/*
 * Starts the payment screen for the shown service order as a batch of one. It passes the order's
 * commentId as the only order id, its score as the total, an empty "YuFei" value and the
 * "ServiceCart" cart type, which sends the payment screen down its batch path.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;

import com.milevan.bgy.bean.ServiceDetailGroup;

import java.util.ArrayList;

class ServiceInfoPayClickListener implements View.OnClickListener {
    final OrderServiceInfoActivity activity;

    ServiceInfoPayClickListener(OrderServiceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> orderIds = new ArrayList();
        orderIds.add(this.activity.orderDto.commentId);
        Intent intent = new Intent(this.activity, OrderPaymentActivity.class);
        intent.putExtra("newOrder", new ServiceDetailGroup());
        intent.putExtra("OrderTotal", "" + this.activity.orderDto.score);
        intent.putExtra("orderIds", orderIds);
        intent.putExtra("YuFei", "");
        intent.putExtra("cartType", "ServiceCart");
        // Request code 0 lets this activity receive the payment screen's result.
        this.activity.startActivityForResult(intent, 0);
    }
}
