package com.milevan.bgy.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * An extension of BitmapDrawable which will recycle the bitmap when not in use and not otherwise cached.
 */
public class CountingBitmapDrawable extends BitmapDrawable {

    private int cacheCount;
    private int displayCount;
    private boolean cached;

    private synchronized void recycleIfUnused() {
        if (displayCount <= 0
            && cacheCount <= 0
            && cached
            && hasBitmap()) {
            Logger.logDebug("CountingBitmapDrawable", "No longer being used or cached so recycling. " + toString());
            getBitmap().recycle();
        }
    }

    /** Updates the cache count and recycles the bitmap once it is neither displayed nor cached. */
    public void setCached(boolean isCached) {
        synchronized (this) {
            if (isCached) {
                cacheCount++;
                cached = true;
            } else {
                cacheCount--;
            }
        }

        recycleIfUnused();
    }


    private synchronized boolean hasBitmap() {
        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }
}
