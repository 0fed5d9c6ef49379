/*
 * Keeps the cart badge on the goods detail screen in step with the shopping cart database whenever
 * an action_buy_good broadcast arrives.
 */
package com.milevan.bgy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.milevan.bgy.cart.ShoppingCartDatabase;

class GoodsCartBadgeReceiver extends BroadcastReceiver{
    final GoodsInfoActivity activity;
    GoodsCartBadgeReceiver(GoodsInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive after the activity is destroyed are dropped, so the badge view is
        // not touched.
        if (activity.destroyed) {
            return;
        }
        if ("action_buy_good".equals(intent
                .getAction())) {

            long countItems = ShoppingCartDatabase.getInstance(context)
                    .getTotalCount();

            // A total of zero hides the badge; any other count, e.g. 3, is shown as the text "3".
            if (countItems == 0) {

                activity.cartBadge.hide();
            } else {
                activity.cartBadge.setText(countItems + "");
                activity.cartBadge.show();
            }
        }
    }
}
