/*
 * Opens the shopping cart screen from the shopping centre when the cart control is clicked.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;

class ShoppingCenterCartClickListener implements View.OnClickListener {
    final ShoppingCenterActivity activity;

    ShoppingCenterCartClickListener(ShoppingCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The click ignores which view was pressed, so it can be attached to any view that should
        // open the cart.
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        activity.startActivity(intent);
    }
}
