/*
 * Keeps the shopping centre's cart badge in step with the stored cart.
 */
package com.milevan.bgy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.milevan.bgy.cart.ShoppingCartDatabase;

class ShoppingCenterCartReceiver extends BroadcastReceiver {
    final ShoppingCenterActivity activity;

    ShoppingCenterCartReceiver(ShoppingCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored.
        if ("action_buy_good".equals(intent.getAction())) {
            // The count is read fresh from ShoppingCartDatabase rather than taken from the intent.
            long totalCount = ShoppingCartDatabase.getInstance(context).getTotalCount();
            // A count of 0 hides the badge, and any other count is shown as text, for example 3
            // shows "3".
            if (totalCount == 0) {
                activity.cartBadge.hide();
            } else {
                activity.cartBadge.setText("" + totalCount);
                activity.cartBadge.show();
            }
        }
    }
}
