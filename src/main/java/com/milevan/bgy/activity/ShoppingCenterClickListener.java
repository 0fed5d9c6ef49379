/*
 * Routes shopping-centre title-bar clicks: the right button opens the sliding menu and the left
 * button closes the screen.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.R;

class ShoppingCenterClickListener implements View.OnClickListener {
    final ShoppingCenterActivity activity;

    ShoppingCenterClickListener(ShoppingCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id are ignored.
        if (view.getId() == R.id.ib_right_1) {
            activity.getSlidingMenu().showMenu();
		} else if (view.getId() == R.id.ib_left) {
			activity.finish();
		}
	}
}
