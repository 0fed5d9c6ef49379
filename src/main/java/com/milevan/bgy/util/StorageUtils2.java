/*
 * Picks a base directory for app files, preferring the external storage path and falling back to
 * internal files in only one case, and appends relative paths to it.
 */
package com.milevan.bgy.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

public class StorageUtils2 {

    public static boolean isSdkAtLeast9() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    /**
     * Returns the app's files path when external storage is not mounted and
     * is removable, otherwise the external storage directory path.
     */
    public static String getStorageRoot(Context ctx) {
        String state = Environment.getExternalStorageState();
        boolean isExternal = Environment.MEDIA_MOUNTED.equals(state);
        // Below API 9, isRemovableStorage is false, so the external path is returned even when
        // that storage is not mounted.
        if (!isExternal && isRemovableStorage()) {
            return ctx.getFilesDir().getPath();
        } else {
            return Environment.getExternalStorageDirectory().getPath();
        }
    }

    @TargetApi(9)
    public static boolean isRemovableStorage() {
        return isSdkAtLeast9() && Environment.isExternalStorageRemovable();
    }

    public static String getStoragePath(Context ctx, String path) {
        // This is plain concatenation, so the path needs its own leading separator: "/cache" gives
        // root + "/cache".
        return getStorageRoot(ctx) + path;
    }
}
