/*
 * Handles a choice in a list dialog by copying the chosen entry of the activity's cityNames array
 * into the activity's streetInput field.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;

class AddOrderContactChoiceListener implements DialogInterface.OnClickListener {
    final AddOrderContactActivity activity;

    AddOrderContactChoiceListener(AddOrderContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped item's index, so it must fall within cityNames.
        String city = activity.cityNames[which];
        activity.streetInput.setText(city);
    }
}
