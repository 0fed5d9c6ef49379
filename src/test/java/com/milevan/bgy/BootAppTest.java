package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.milevan.bgy.download.DownloadManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The Application, started by Robolectric from the manifest, did its onCreate work.
 */
@RunWith(AppTestRunner.class)
public class BootAppTest {

    @Test
    public void onCreateSetsUpTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BootApp);
        assertSame(app, BootApp.getAppContext());
        assertSame(app, AppHolder.getInstance().getContext());
        assertTrue(ImageLoader.getInstance().isInited());
        // AppConfig keeps the first path it finds for the process, so an earlier test's storage
        // root may stand before it.
        assertTrue(DownloadManager.defaultSavePath.endsWith("/bgy-download/"));

        ConnectivityManager connectivity = (ConnectivityManager) app
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals(connectivity.getActiveNetworkInfo().getType(), BootApp.networkType);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BootApp.initNetworkType();
        assertEquals(7, BootApp.networkType);
    }
}
