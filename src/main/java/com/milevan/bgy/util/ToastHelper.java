/*
 * Shows short toasts through one static Toast that is created on first use and then reused by
 * setting its text and showing it again.
 */
package com.milevan.bgy.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 显示Toast帮助类
 *
 */
public class ToastHelper {
    private static Toast toast;

    public static void showToast(Context context, int resId) {
        // A null context skips the resource lookup.
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }

    public static void showToast(Context context, String content) {
        // Null or empty content shows nothing.
        if (context != null && !TextUtils.isEmpty(content)) {
            if (toast == null) {
                // Built from the application context, so the static field does not keep the first
                // caller's activity.
                toast = Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
            }
            toast.setText(content);
            toast.show();
        }
    }
}
