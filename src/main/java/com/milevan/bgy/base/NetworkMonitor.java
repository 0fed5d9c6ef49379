/*
 * Broadcast receiver whose onReceive takes no action on any intent it gets.
 */
package com.milevan.bgy.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkMonitor extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
