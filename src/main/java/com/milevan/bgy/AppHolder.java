/*
 * Keeps one process-wide holder of the application Context behind a WeakReference, together with a
 * login record that is loaded lazily and stored through ObjectStore under "LoginInfo.cache".
 * getInstance returns null until init has run. release drops both the holder and the in-memory
 * login copy, so the next getLoginInfo reads the file again.
 */
package com.milevan.bgy;

import android.content.Context;

import com.milevan.bgy.bean.ServiceSummary;
import com.milevan.bgy.util.ObjectStore;

import java.lang.ref.WeakReference;

public final class AppHolder {

    private static AppHolder instance = null;
    private WeakReference<Context> contextRef = null;

    /**
     * 构造函数
     */
    private AppHolder(Context context) {
        clearContext(); //clear old context refer
        // Only the application context is held, not the context passed in, so an Activity handed
        // to init is not kept by this holder.
        contextRef = new WeakReference<Context>(context.getApplicationContext());
    }

    /**
     * 实例
     */
    public static AppHolder getInstance() {
        return instance;
    }

    /**
     * 初始化
     */
    public static void init(Context context) {
        // A holder whose context has been garbage-collected counts as absent and is rebuilt; while
        // the context lives, repeated calls keep the first instance.
        if (instance == null || !instance.isContextAlive()) {
            release(); //release old instance
            instance = new AppHolder(context);
        }
    }

    private static final Object lock = new Object();

    public static synchronized void saveLoginInfo(ServiceSummary obj) {
        synchronized (lock) {
            if (obj != null) {
                ObjectStore.saveObject("LoginInfo.cache", obj);
            }
        }
    }

    private static ServiceSummary loginInfoCache;

    public static ServiceSummary getLoginInfo() {
        synchronized (lock) {
            // The first call reads the file and every later call returns the same object until
            // release sets the cache back to null.
            if (loginInfoCache == null) {
                loginInfoCache = (ServiceSummary) ObjectStore.loadObject("LoginInfo.cache");
            }
            return loginInfoCache;
        }

    }

    public static void clearLoginInfo() {
        // release runs before the file is deleted, so the holder is gone too: getInstance returns
        // null until init is called again.
        release();
        ObjectStore.deleteFile("LoginInfo.cache");
    }

    public static void release() {
        if (instance != null) {
            instance.clearContext();
            instance = null;
        }
        if (loginInfoCache != null)
            loginInfoCache = null;
    }

    private boolean isContextAlive() {
        return contextRef != null && contextRef.get() != null;
    }

    private void clearContext() {
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
    }

    /**
     * GC虚拟机时将置空
     */
    public Context getContext() {
        return isContextAlive() ? contextRef.get() : null;
    }

}
