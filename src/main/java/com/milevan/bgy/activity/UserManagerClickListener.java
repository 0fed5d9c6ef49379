/*
 * Opens the change-password screen from the user management screen.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;

class UserManagerClickListener implements View.OnClickListener {
    final UserManagerActivity activity;

    UserManagerClickListener(UserManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not checked, so every view sharing this listener opens the same
        // screen.
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        activity.startActivity(intent);
    }
}
