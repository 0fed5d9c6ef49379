/*
 * Opens the same date dialog, id 0, for both booking rows. canBook records the target row: true
 * for list_date, which fills the start date, and false for list_time, which fills the end date.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.R;

class ServiceBookDateClickListener implements View.OnClickListener{
    final ButlerServiceBookActivity activity;
    ServiceBookDateClickListener(ButlerServiceBookActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.list_date) {
            activity.canBook = true;
            activity.showDialog(0);

        } else if (v.getId() == R.id.list_time) {
            activity.canBook = false;
            activity.showDialog(0);
        }
    }
}
