/*
 * Opens the shopping order detail screen for a tapped row. It passes that row's Service as
 * "orderDto" and starts the screen for a result with request code 0.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.milevan.bgy.goods.model.Service;

class ShoppingItemClickListener implements AdapterView.OnItemClickListener {
    final OrderShoppingActivity activity;

    ShoppingItemClickListener(OrderShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity, OrderShoppingInfoActivity.class);
        // The cast requires every item in the list view's adapter to be a Service.
        intent.putExtra("orderDto", (Service) adapterView.getAdapter().getItem(position));
        this.activity.startActivityForResult(intent, 0);
    }
}
