/*
 * Routes title-bar clicks on the butler call screen: the right button submits the message and the
 * left button closes the screen.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.R;

class ButlerCallClickListener implements View.OnClickListener {
    final ButlerCallActivity activity;

    ButlerCallClickListener(ButlerCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through both checks and are ignored.
        if (v.getId() == R.id.ib_right_1) {
            activity.submit();
        } else if (v.getId() == R.id.ib_left) {
            activity.finish();
        }
    }
}
