// Stand-in for the Umeng analytics SDK's MobclickAgent: the app's analytics calls, which record nothing here.
package com.umeng.analytics;

import android.content.Context;

/**
 * No analytics service is used: every call returns at once and nothing is kept or sent.
 */
public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void updateOnlineConfig(Context context) {
    }
}
