/*
 * Closes the butler call screen once the user confirms the success dialog that the submit task
 * shows.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;

class ButlerCallDialogListener implements DialogInterface.OnClickListener {
    final ButlerCallSubmitTask task;

    ButlerCallDialogListener(ButlerCallSubmitTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The activity is reached through the task, so this listener only works with a task built
        // with a live activity.
        task.activity.finish();
    }
}
