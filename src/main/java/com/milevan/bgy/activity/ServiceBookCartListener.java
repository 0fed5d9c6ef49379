/*
 * Handles a click on the booking screen's cart control by opening the service cart screen from the
 * booking activity; it does not inspect which view was clicked.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;

class ServiceBookCartListener implements View.OnClickListener {
    final ButlerServiceBookActivity activity;

    ServiceBookCartListener(ButlerServiceBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ServiceCartActivity.class);
        activity.startActivity(intent);
    }
}
