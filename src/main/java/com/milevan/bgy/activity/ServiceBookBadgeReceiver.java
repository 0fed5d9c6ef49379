/*
 * Refreshes the booking screen's cart badge from CartDbHelper's item count whenever an
 * action_book_service broadcast arrives.
 */
package com.milevan.bgy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.milevan.bgy.cart.CartDbHelper;

class ServiceBookBadgeReceiver extends BroadcastReceiver{
    final ButlerServiceBookActivity activity;
    ServiceBookBadgeReceiver(ButlerServiceBookActivity activity){
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Unlike the goods detail receiver, this one has no destroyed check, so it updates the
        // badge whenever it receives this action.
        if ("action_book_service".equals(intent
                .getAction())) {

            long count = CartDbHelper.getInstance(context).countItems();
			/* 更新指示器 */
            if (count == 0) {

                // A count of 0 hides the badge; a count of 2 is shown as "2".
                activity.cartBadge.hide();
            } else {
                activity.cartBadge.setText(count + "");
                activity.cartBadge.show();
            }
        }
    }
}
