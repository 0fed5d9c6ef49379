/*
 * Handles the booking screen's toolbar clicks: the left button closes the screen, and the first
 * right button checks the two picked dates and adds the screen's service to the cart. Both date
 * texts must be filled. It then builds a dashed string from each of two field groups and compares
 * them as milliseconds. Only when the first is not later does it update the cart and send the
 * booking broadcast, which lets a registered CartBadgeReceiver refresh its badge.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.milevan.bgy.R;
import com.milevan.bgy.cart.CartDbHelper;
import com.milevan.bgy.util.DateUtils;

class ServiceBookClickListener implements View.OnClickListener {
    final ButlerServiceBookActivity activity;

    ServiceBookClickListener(ButlerServiceBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_left) {
            activity.finish();
        } else if (v.getId() == R.id.ib_right_1) {
            String this_date;
            String picked_date;
            // The fields are checked in order, so only the first empty one gets a toast, and
            // nothing is added to the cart.
            if (TextUtils.isEmpty(activity.dateView.getText().toString())) {
                Toast.makeText(activity, "请选择开始日期", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(activity.timeView.getText().toString())) {
                Toast.makeText(activity, "请选择结束日期", Toast.LENGTH_SHORT).show();
            } else {
                // The middle part is passed to padTwoDigits as children + 1, so a children value
                // of 0 is formatted from 1; the last part comes from seats.
                this_date = String.format("%d-%s-%s", activity.adults, activity.padTwoDigits(activity.children + 1), activity.padTwoDigits(activity.seats));
                picked_date = String.format("%d-%s-%s", activity.year, activity.padTwoDigits(activity.month + 1), activity.padTwoDigits(activity.day));
                Log.e("info", this_date + "#" + picked_date);
                // Equal values pass, so both strings may be the same; only a strictly later first
                // value is refused.
                if (DateUtils.toMillis(this_date) > DateUtils.toMillis(picked_date)) {
                    Toast.makeText(activity, "结束日期必须大于开始日期", Toast.LENGTH_SHORT).show();
                } else {
                    // Stored with slashes, with a dash between the two dates, unlike the dashed
                    // form used for the comparison. The cart row keeps it as the service date, and
                    // the service's id and name as the row's goodId and goodName.
                    activity.shuttle.serviceDate = String.format("%d/%s/%s-%d/%s/%s", activity.adults, activity.padTwoDigits(activity.children + 1), activity.padTwoDigits(activity.seats), activity.year, activity.padTwoDigits(activity.month + 1), activity.padTwoDigits(activity.day));
                    activity.shuttle.goodId = activity.shuttle.id;
                    activity.shuttle.goodName = activity.shuttle.name;
                    int count = CartDbHelper.getInstance(activity.getApplicationContext()).getGoodCount(activity.shuttle.goodId);
                    // An existing cart row for this goodId is raised by one, e.g. from 2 to 3;
                    // otherwise a new row starts at 1.
                    if (count > 0) {
                        ++count;
                        CartDbHelper.getInstance(activity.getApplicationContext()).updateItem(activity.shuttle, count);
                    } else {
                        CartDbHelper.getInstance(activity.getApplicationContext()).addItem(activity.shuttle, 1);
                    }
                    // Sent only after the cart write, so receivers that count rows see the new
                    // item.
                    Intent intent2 = new Intent("action_book_service");
                    activity.sendBroadcast(intent2);
                }
            }
        }
    }
}
