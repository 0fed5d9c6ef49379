/*
 * Opens ServiceCartActivity on any click without checking which view was tapped, so one instance
 * can serve several views.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;

class HouseKeepingClickListener implements View.OnClickListener {

    final HouseKeepingActivity activity;

    HouseKeepingClickListener(HouseKeepingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ServiceCartActivity.class);
        activity.startActivity(intent);
    }
}
