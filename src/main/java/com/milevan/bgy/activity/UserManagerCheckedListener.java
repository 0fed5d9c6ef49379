/*
 * Saves the state of the screen's checkbox in login preferences as the inverse of the checkbox.
 */
package com.milevan.bgy.activity;

import android.widget.CompoundButton;

import com.milevan.bgy.util.LoginPreferences;

class UserManagerCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final UserManagerActivity activity;

    UserManagerCheckedListener(UserManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked box stores false for the first-login setting and an unchecked box stores true.
        if (isChecked) {
            // The application context is used, so the saved preference does not depend on this
            // activity.
            LoginPreferences.saveFirstLogin(activity.getApplicationContext(), false);
        } else {
            LoginPreferences.saveFirstLogin(activity.getApplicationContext(), true);
        }
    }
}
