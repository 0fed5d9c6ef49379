/*
 * Handles the Rentais screen's title bar: the right button opens the sliding menu and the left
 * button closes the screen. Clicks on any other view are ignored.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.R;

class RentaisClickListener implements View.OnClickListener {
    final RentaisActivity activity;

    RentaisClickListener(RentaisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_right_1) {
            this.activity.getSlidingMenu().showMenu();
        } else if (v.getId() == R.id.ib_left) {
            this.activity.finish();
        }
    }
}
