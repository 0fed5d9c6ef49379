package com.milevan.bgy.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Service for retrieving preferences set by the user about their accounts.
 */
public class LoginPreferences {

    /**
     * Updates the last user name used during login.
     *
     * @param context the application's context.
     */
    public static void saveLastUserName(Context context, String username) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "login_info", 0).edit();
        editor.putString("last_user_name", username);
        editor.commit();
    }

    /**
     * Updates whether is first login times.
     *
     * @param context the application's context.
     */
    public static void saveFirstLogin(Context context, boolean firstLogin) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "login_info", 0).edit();
        editor.putBoolean("first_login", firstLogin);
        editor.commit();
    }

    /**
     * Whether is first login times.
     *
     * @param context the application's context.
     */
    public static boolean isFirstLogin(Context context) {
        SharedPreferences setting = context.getSharedPreferences("login_info",
                0);
        return setting.getBoolean("first_login", true);
    }

    /**
     * Returns the last saved user name.
     *
     * @param context the application's context.
     */
    public static String getLastUserName(Context context) {
        SharedPreferences setting = context.getSharedPreferences("login_info",
                0);
        return setting.getString("last_user_name", null);
    }


    /**
     * Updates the last user pwd used during login.
     *
     * @param context the application's context.
     */
    public static void saveLastUserPwd(Context context, String password) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "login_info", 0).edit();
        editor.putString("last_user_pwd", password);
        editor.commit();
    }

    /**
     * Returns the last saved user pwd.
     *
     * @param context  the application's context.
     */
    public static String getLastUserPwd(Context context) {
        SharedPreferences setting = context.getSharedPreferences("login_info",
                0);
        return setting.getString("last_user_pwd", null);
    }
}
