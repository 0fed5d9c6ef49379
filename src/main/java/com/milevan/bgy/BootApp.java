/*
 * Application subclass whose onCreate wires up the process: the context holder, a default crash
 * handler, the download folder, the image loader and a first network-type reading. Other code
 * reaches the context, the network type and a main-thread Handler through its statics.
 */
package com.milevan.bgy;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.base.NetworkUtils;
import com.milevan.bgy.exception.CrashHandler;
import com.milevan.bgy.download.DownloadManager;
import com.milevan.bgy.util.Logger;
import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

public class BootApp extends Application {

    private static Context appContext;
    private static BootApp appInstance;
    /**
     * Bound to the main Looper when the class loads, so runnables posted to it from any thread run
     * on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Context getAppContext() {
        // Normally already set by onCreate; the fallback reads the stored Application instance,
        // which onCreate also sets.
        if (appContext == null)
            appContext = appInstance.getApplicationContext();
        return appContext;
    }

    public static int networkType = 0;

    public static void initNetworkType() {
        // Stores the NetworkUtils reading, or 7 when no connection is reported; the value stays as
        // last computed until this method runs again.
        if (NetworkUtils.isNetworkConnected(getAppContext()))
            networkType = NetworkUtils.getNetworkType(getAppContext());
        else
            networkType = 7;
        Logger.logWarning("BootApp", "current network-type:" + networkType);
    }

    public static DisplayImageOptions createImageOptions() {
        return new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.no_image)
                .showImageForEmptyUri(R.drawable.no_image)
                .showImageOnFail(R.drawable.no_image)
                .cacheInMemory(true).cacheOnDisc(true)
                .build();
    }

    public void initImageLoader(Context context) {

        // Gives the memory cache 20% of app memory and uses 10 low-priority threads taking the
        // newest request first (LIFO). It keeps one in-memory size per image and caps the disk
        // cache at 20971520 bytes (20 × 1024 × 1024, 20 MiB). The disk cache stores MD5-named
        // files under the app's own cache folder "layou/img-cache".
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPriority(Thread.MIN_PRIORITY)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .memoryCacheSizePercentage(20)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCache(new TotalSizeLimitedDiscCache(
                        StorageUtils.getOwnCacheDirectory(context, "layou/img-cache"), 20971520))
                .threadPoolSize(10)
                .build();

        ImageLoader.getInstance().init(config);
    }

    public void initLog() {
        Logger.logWarning("BootApp", "log init success");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // appContext is set before initImageLoader and initNetworkType, which both read it, and
        // the crash handler is installed before the remaining setup runs.
        AppHolder.init(this);
        appInstance = this;
        appContext = getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        DownloadManager.setSavePath(AppConfig.getDownloadPath() + "/");
        initLog();
        initImageLoader(appContext);
        initNetworkType();
    }

    @Override
    public void onTerminate() {
        Logger.logInfo("BootApp", " == onTerminate ==");
        super.onTerminate();
    }

}
