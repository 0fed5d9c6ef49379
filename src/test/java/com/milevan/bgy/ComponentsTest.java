/*
 * Checks two shared UI pieces on the about screen under Robolectric. The title bar's left button
 * must finish its screen. The loading controller's failure view must call the reload listener
 * after a failure, but not after the controller has switched to the no-data state.
 */
package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.milevan.bgy.activity.AboutActivity;
import com.milevan.bgy.ui.component.LoadingCtroller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Rules of the shared components that every screen rests on.
 */
@RunWith(AppTestRunner.class)
public class ComponentsTest {

    @Test
    public void plainTitleBarBackFinishesItsScreen() {
        Activity about = Screens.open(new Intent(RuntimeEnvironment.getApplication(),
                AboutActivity.class), AboutActivity.class);
        // ib_left is the title bar's left button, and a click on it alone must put the activity
        // into finishing.
        about.findViewById(R.id.ib_left).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void loadingControllerRetriesAfterAFailureButNotWhenThereIsNoData() {
        Activity about = Screens.open(new Intent(RuntimeEnvironment.getApplication(),
                AboutActivity.class), AboutActivity.class);
        // The controller is built on the opened activity, and its own views are found through
        // loading.findViewById, not through the activity.
        LoadingCtroller loading = new LoadingCtroller(about);
        AtomicInteger reloads = new AtomicInteger();
        // The counter shows whether a click on the failure view reached the reload listener.
        loading.setOnReloadListener(reloads::incrementAndGet);
        View failed = loading.findViewById(R.id.layout_loadingfail);

        loading.fail("获取数据失败，请点击重试");
        assertEquals(View.VISIBLE, failed.getVisibility());
        failed.performClick();
        assertEquals(1, reloads.get());

        // reload() hides the failure view as INVISIBLE, not GONE, before noData() puts its own
        // message in it.
        loading.reload();
        assertEquals(View.INVISIBLE, failed.getVisibility());
        loading.noData();
        assertEquals("暂无数据", ((TextView) loading.findViewById(R.id.tvw_failmsg)).getText());
        // performClick returns false when the view has no click listener, so in the no-data state
        // the failure view takes no clicks and the count stays at 1.
        assertFalse(failed.performClick());
        assertEquals(1, reloads.get());
    }
}
