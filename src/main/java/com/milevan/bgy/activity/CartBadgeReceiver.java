/*
 * Keeps the service screen's cart badge in step with the cart database. On each booking broadcast
 * it recounts the cart rows, then either hides the badge or shows the count.
 */
package com.milevan.bgy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.milevan.bgy.cart.CartDbHelper;

class CartBadgeReceiver extends BroadcastReceiver {
    final ButlerServiceActivity activity;

    CartBadgeReceiver(ButlerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action reach this receiver but change nothing.
        if ("action_book_service".equals(intent.getAction())) {
            long count = CartDbHelper.getInstance(context).countItems();
            // A zero count hides the badge rather than showing 0; any other count, e.g. 3, is
            // shown as the text "3".
            if (count == 0) {
                activity.cartBadge.hide();
            } else {
                activity.cartBadge.setText("" + count);
                activity.cartBadge.show();
            }
        }
    }
}
