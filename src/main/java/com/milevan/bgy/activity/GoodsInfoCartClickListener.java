/*
 * Click handler that opens the shopping cart screen from the goods detail screen, whichever view
 * was clicked.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;

class GoodsInfoCartClickListener implements View.OnClickListener {
    final GoodsInfoActivity activity;
    GoodsInfoCartClickListener(GoodsInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        activity.startActivity(intent);
    }
}
