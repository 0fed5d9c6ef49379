/*
 * Stores the picked date in one of two groups of fields on the activity. When canBook is true it
 * goes into adults, children and seats, used as the start year, month and day and shown in
 * dateView. Otherwise it goes into year, month and day for the end date shown in timeView.
 */
package com.milevan.bgy.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

class ServiceBookDateListener implements DatePickerDialog.OnDateSetListener{
    final ButlerServiceBookActivity activity;
    ServiceBookDateListener(ButlerServiceBookActivity activity){
        this.activity = activity;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {

        if (activity.canBook == true) {
            activity.adults = year;
            activity.children = monthOfYear;
            activity.seats = dayOfMonth;
            // monthOfYear is zero-based, so 1 is added before formatting; month 0 is passed on as
            // 1.
            activity.dateView.setText(activity.adults + "-" + activity.padTwoDigits(activity.children+1) + "-" + activity.padTwoDigits(activity.seats));

        } else {
            activity.year = year;
            activity.month = monthOfYear;
            activity.day = dayOfMonth;

            // 不满足结束日期应该大于开始日期
            if (!(activity.year >= activity.adults && (activity.year != activity.adults || activity.month >= activity.children) && (activity.year != activity.adults || activity.month != activity.children || activity.day >= activity.seats))) {
                Toast.makeText(activity, "结束日期必须大于开始日期", Toast.LENGTH_SHORT).show();
                activity.timeView.setText("");
            } else {

                activity.timeView.setText(activity.year + "-" + activity.padTwoDigits(activity.month+1) + "-" + activity.padTwoDigits(activity.day));
            }
        }

    }
}
