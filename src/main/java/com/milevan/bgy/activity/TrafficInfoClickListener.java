/*
 * Routes traffic-screen title-bar clicks: the right button opens the province picker and the left
 * button closes the screen.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.R;

class TrafficInfoClickListener implements View.OnClickListener {
    final TrafficInfoActivity activity;

    TrafficInfoClickListener(TrafficInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id are ignored.
        if (view.getId() == R.id.ib_right_1) {
            activity.showProvinceDialog();
        } else if (view.getId() == R.id.ib_left) {
            activity.finish();
        }
    }
}
