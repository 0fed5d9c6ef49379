/*
 * Opens the service cart screen from the butler service activity on any click it receives, without
 * checking which view was clicked.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;

class ServiceCartClickListener implements View.OnClickListener {
    final ButlerServiceActivity activity;

    ServiceCartClickListener(ButlerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ServiceCartActivity.class);
        activity.startActivity(intent);
    }
}
