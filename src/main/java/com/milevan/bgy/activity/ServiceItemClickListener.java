/*
 * Opens the detail screen for a tapped service order. It passes the matching entry of
 * orderData.replies as "orderDto" and waits for a result with request code 0.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ServiceItemClickListener implements AdapterView.OnItemClickListener {
    final OrderServiceActivity activity;

    ServiceItemClickListener(OrderServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, OrderServiceInfoActivity.class);
        // An item id of 0 means the position is one past the order's index
        if (id == 0) {
            // For example, position 3 with id 0 reads replies.get(2).
            position--;
        }
        intent.putExtra("orderDto", this.activity.orderData.replies.get(position));
        this.activity.startActivityForResult(intent, 0);
    }
}
