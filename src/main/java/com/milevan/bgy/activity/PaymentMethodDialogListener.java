/*
 * Copies the chosen dialog entry into the activity's district input. The tapped index picks the
 * name from provinceNames, so tapping index 2 writes provinceNames[2].
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;

class PaymentMethodDialogListener implements DialogInterface.OnClickListener {
    final AddOrderContactActivity activity;

    PaymentMethodDialogListener(AddOrderContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.districtInput.setText(this.activity.provinceNames[which]);
    }
}
