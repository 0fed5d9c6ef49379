package com.calnenix.android.imageviewer.util;

import android.util.Log;

/**
 * The viewer's log calls, written to android.util.Log under the caller's tag.
 */
public class Logger {

    private Logger() {
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
