/*
 * Handles clicks on the password change screen: only the submit button reacts, and it calls
 * submitPassword only after validateInput returns true.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.R;

class ChangePasswordClickListener implements View.OnClickListener{
    final ChangePasswordActivity activity;
    ChangePasswordClickListener(ChangePasswordActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitButton) {

            if (activity.validateInput()) {
                activity.submitPassword();
            }
        }
    }
}
