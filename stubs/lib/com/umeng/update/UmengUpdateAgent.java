// Stand-in for the Umeng update SDK's UmengUpdateAgent: an update check that always finds the app up to date.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * No update service is asked: update() tells the listener "no update" on the main thread, and
 * nothing is ever downloaded.
 */
public class UmengUpdateAgent {

    /** The status the app's listener reads as "no update". */
    private static final int STATUS_NO_UPDATE = 1;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static UmengUpdateListener updateListener;

    private UmengUpdateAgent() {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    /**
     * No update is ever found, so there is never a dialog to pop up.
     */
    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    /**
     * Answers on a later pass of the main looper, to the listener set at that time (none if it
     * was cleared meanwhile).
     */
    public static void update(Context context) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UmengUpdateListener listener = updateListener;
                if (listener != null) {
                    listener.onUpdateReturned(STATUS_NO_UPDATE, null);
                }
            }
        });
    }

    public static void startDownload(Context context, UpdateResponse response) {
    }
}
