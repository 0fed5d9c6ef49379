/*
 * Keeps the owner-service screen's cart badge in step with the cart database: on each
 * "action_book_service" broadcast it counts the cart items again and shows that number on the
 * badge.
 */
package com.milevan.bgy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.milevan.bgy.cart.CartDbHelper;

class BookServiceReceiver extends BroadcastReceiver {
    final OwnerServiceActivity activity;

    BookServiceReceiver(OwnerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_book_service".equals(intent.getAction())) {
            long count = CartDbHelper.getInstance(context).countItems();
            // An empty cart hides the badge instead of showing "0". For example, 3 items show "3".
            if (count == 0) {
                this.activity.badgeView.hide();
                return;
            }
            this.activity.badgeView.setText("" + count);
            this.activity.badgeView.show();
        }
    }
}
