/*
 * Positive-button handler of the update dialog: it closes the dialog and starts the download of
 * the returned update.
 */
package com.milevan.bgy.event;

import android.content.Context;
import android.content.DialogInterface;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

class UpdateClickListener implements DialogInterface.OnClickListener {

    final UpdateChecker checker;
    final Context context;
    final UpdateResponse response;

    UpdateClickListener(UpdateChecker checker, Context context, UpdateResponse response) {
        this.checker = checker;
        this.context = context;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Passes the application context rather than the Activity that showed the dialog.
        UmengUpdateAgent.startDownload(context.getApplicationContext(), response);
    }
}
