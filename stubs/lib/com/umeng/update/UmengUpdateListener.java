// Stand-in for the Umeng update SDK's UmengUpdateListener: told the result of an update check.
package com.umeng.update;

/**
 * Called on the main thread. The app reads status 0 as "an update exists" and 1 as "no update";
 * this stand-in only ever answers 1.
 */
public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
