/*
 * Dialog button handler for the login screen that dismisses the dialog and opens the system
 * wireless settings screen through Settings.ACTION_WIRELESS_SETTINGS.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * 打开无线设置
 */
class WirelessSettingsListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    WirelessSettingsListener(LoginActivity reference) {
        this.activity = reference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        // 打开无线设置
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // The login activity is not finished, so the user comes back to it on leaving settings.
        activity.startActivity(intent);
    }
}
