/*
 * Handles clicks on the contact-selection screen: back returns result code 1 and closes, and any
 * other click opens the add-contact screen.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;

import com.milevan.bgy.R;

class SelectOrderContactClickListener implements View.OnClickListener {
    final SelectOrderContactActivity activity;

    SelectOrderContactClickListener(SelectOrderContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_left) {
            // The result is set before finish so the caller receives code 1 when this screen
            // closes.
            activity.setResult(1);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, AddOrderContactActivity.class);
            // Request code 0 identifies the add-contact result when it comes back to this
            // activity.
            activity.startActivityForResult(intent, 0);
        }
    }
}
