/*
 * Checks the about and system settings screens reached from the home drawer, and the update checks
 * of the home and settings screens, under Robolectric against the shared stub server. Toasts are
 * read through ShadowToast and dialogs through ShadowDialog. The main looper is idled wherever
 * posted work, above all the home screen's own update check at start-up, must finish first, so
 * that its toasts are either counted or kept apart from those of the step under test.
 */
package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.milevan.bgy.activity.AboutActivity;
import com.milevan.bgy.activity.MainActivity;
import com.milevan.bgy.activity.SystemSettingsActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.CommunityServer;

/**
 * Jobs of the drawer's about and settings screens, and the update check of the home screen.
 */
@RunWith(AppTestRunner.class)
public class SettingsJobsTest {

    @Before
    public void resetServer() {
        // The server is shared across tests, so its failures and data are put back before each
        // one.
        CommunityServer.shared().reset();
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        main.findViewById(R.id.btnAbout).performClick();
        AboutActivity about = Screens.open(shadowOf(main).getNextStartedActivity(), AboutActivity.class);
        // The expected version comes from the package manager, so the assertion holds whatever
        // versionName the build carries.
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertEquals("Android v" + version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void updateCheckRunsOnceAndSaysTheAppIsUpToDate() throws Exception {
        SystemSettingsActivity settings = settings();
        settings.findViewById(R.id.btn_check_updates).performClick();
        // The "checking" toast appears synchronously on the tap, before any looper work runs.
        assertEquals("正在检查更新，请稍候", ShadowToast.getTextOfLatestToast());
        // A second tap while the first check runs starts no second one.
        settings.findViewById(R.id.btn_check_updates).performClick();
        // Counted after the second tap and before idling: one more toast afterwards means the
        // pending check reported once and the second tap queued nothing.
        int shown = ShadowToast.shownToastCount();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void clearCacheAndAddressSettingsShowTheirToasts() throws Exception {
        SystemSettingsActivity settings = settings();
        // the home screen's pictures, in the image loader's memory and on disc
        ImageLoader images = ImageLoader.getInstance();
        // A disc cache file for an arbitrary key lies inside the cache directory, so its parent is
        // that directory.
        File discDir = images.getDiscCache().get("any").getParentFile();
        // Waits until the home screen's pictures have reached both caches, so that clearing has
        // something to remove.
        Screens.waitFor(() -> !images.getMemoryCache().keys().isEmpty() && discDir.list().length > 0);
        settings.findViewById(R.id.btn_clear_cache).performClick();
        assertTrue(images.getMemoryCache().keys().isEmpty());
        assertEquals(0, discDir.list().length);
        assertEquals("缓存清除完毕", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.btn_address_configure).performClick();
        assertEquals("功能建设中,敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeUpdateCheckShowsNothingWithoutAnUpdate() throws Exception {
        Screens.login("zhangsan", "123456");
        int shown = ShadowToast.shownToastCount();
        // Idling lets the home screen's start-up update check complete; with no update it adds no
        // toast, keeps the login toast as the latest and leaves no dialog showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowToast.shownToastCount());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** The settings screen, opened from the home screen's drawer once its first work is done. */
    private static SystemSettingsActivity settings() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        // Lets the home screen's start-up work finish first, so its update check cannot mix its
        // toasts into those of the settings screen.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btnShare).performClick();
        return Screens.open(shadowOf(main).getNextStartedActivity(), SystemSettingsActivity.class);
    }
}
