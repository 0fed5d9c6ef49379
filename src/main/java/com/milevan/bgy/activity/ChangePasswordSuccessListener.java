/*
 * Button handler for the success dialog that ChangePasswordTask shows; it dismisses the dialog,
 * then finishes the activity the task holds.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;

class ChangePasswordSuccessListener implements DialogInterface.OnClickListener{
    final ChangePasswordTask activity;
    ChangePasswordSuccessListener(ChangePasswordTask activity){
        this.activity  = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.activity.finish();
    }
}
