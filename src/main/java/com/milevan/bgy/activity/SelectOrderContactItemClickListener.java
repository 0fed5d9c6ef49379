/*
 * Deletes one contact when the user confirms the dialog that was built for it.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;

class SelectOrderContactItemClickListener implements DialogInterface.OnClickListener {
    final SelectOrderContactActivity activity;
    final int position;

    /**
     * The row position is captured when the dialog is built, and the dialog's own which value is
     * not used.
     */
    SelectOrderContactItemClickListener(SelectOrderContactActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If the list changed after the dialog was built, the saved position may point at a
        // different contact.
        activity.deleteContact(position);
    }
}
