/*
 * Handles clicks on the butler detail screen: back always works, while the message board,
 * call-request, phone and email actions need a loaded butler. Those actions read butlerInfo, which
 * ButlerLoadTask fills only after a successful load.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.milevan.bgy.R;
import com.milevan.bgy.util.ViewUtils;

class ButlerClickListener implements View.OnClickListener {
    final ButlerActivity activity;

    ButlerClickListener(ButlerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_left) {
            activity.finish();
        } else if (TextUtils.isEmpty(activity.butlerId) || activity.butlerInfo == null) {
            return;
        } else if (v.getId() == R.id.book_button) {
            Intent intent = new Intent(activity, ButlerMessageBoardActivity.class);
            // The message board and call screens both receive the same butlerInfo object under the
            // "EXTRA_BUTLER_INFO" key.
            intent.putExtra("EXTRA_BUTLER_INFO", activity.butlerInfo);
            activity.startActivity(intent);
        } else if (v.getId() == R.id.wechat) {

        } else if (v.getId() == R.id.ib_right_1) {
            Intent intent = new Intent(activity, ButlerCallActivity.class);
            intent.putExtra("EXTRA_BUTLER_INFO", activity.butlerInfo);
            activity.startActivity(intent);
        } else if (v.getId() == R.id.phone) {
            // The value given to the dialer is the butler info's picture field, and the email
            // helper receives its note field.
            ViewUtils.dialPhone(activity, activity.butlerInfo.picture);
        } else if (v.getId() == R.id.remark_message) {
            ViewUtils.sendEmail(activity, activity.butlerInfo.note);
        }
    }
}
