/*
 * Tests the "Intelligent" home security screen against the shared stub server, reset before each
 * test. The screen loads the home's security state and its latest log line, and arming goes
 * through a password dialog whose result is checked both on screen and in the store's home row and
 * security log. Other tests follow the intro, order and dial buttons, and the log list with
 * pull-down refresh and pull-up paging. Helpers open the screen through login and the home tile,
 * drive the dialog and the pull gestures, and read the store row of the home with the Id in HOME.
 */
package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milevan.bgy.activity.IntelligentActivity;
import com.milevan.bgy.activity.IntelligentIntroActivity;
import com.milevan.bgy.activity.IntelligentLogActivity;
import com.milevan.bgy.activity.MainActivity;
import com.milevan.bgy.activity.ShoppingCenterActivity;
import com.milevan.bgy.goods.model.CategoryGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.CommunityServer;
import stubserver.Store.Row;

/**
 * Home security (the "Intelligent" tile): the state and the latest log line, arming with the
 * security password, the service's extras and the log list.
 */
@RunWith(AppTestRunner.class)
public class SecurityJobsTest {

    /**
     * Id of the home row that home() looks up in the store; the 22 added log lines are tied to it,
     * so the log screen lists them.
     */
    private static final String HOME = "40000000-0000-0000-0000-000000000001";

    @Before
    public void resetServer() {
        CommunityServer.shared().reset();
    }

    @Test
    public void securityScreenShowsTheStateAndTheLatestLogLine() throws Exception {
        IntelligentActivity screen = openSecurity("zhangsan", "123456");
        // The state text is polled because it is filled in only after the status load posts back.
        Screens.waitFor(() -> "未布防".equals(text(screen, R.id.infoText)));
        assertEquals("已开通", text(screen, R.id.topScrollText));
        assertEquals("已缴费", text(screen, R.id.bottomScrollText));
        assertEquals("门磁、红外、烟感正常", text(screen, R.id.detailText1));
        assertEquals("业务变更", text(screen, R.id.disarmButton));
        assertTrue(screen.findViewById(R.id.actionButton1).isEnabled());
        // The log line arrives separately from the state, so it needs its own wait.
        Screens.waitFor(() -> text(screen, R.id.statusText).startsWith("2024"));
        assertEquals("2024-05-03 02:15:00 客厅门磁触发，安防中心已处理", text(screen, R.id.statusText));
        // The advert of the security group.
        Screens.waitFor(() -> "智能安防升级".equals(text(screen, R.id.advertise_indecator_description)));
    }

    @Test
    public void armingNeedsAnOpenedServiceAndTheRightPassword() throws Exception {
        // A failed status reply offers a retry; lisi's record is gone from the server meanwhile.
        MainActivity home = Screens.login("lisi", "654321");
        // lisi's user row is taken out after the login succeeds, so only the status load on the
        // security screen fails. It is put back before the retry.
        Row user = CommunityServer.shared().store().user("lisi");
        CommunityServer.shared().store().users.remove(user);
        IntelligentActivity lisi = openSecurity(home);
        View loading = lisi.findViewById(R.id.intelligentLoadingView);
        TextView failure = loading.findViewById(R.id.tvw_failmsg);
        Screens.waitFor(() -> "读取数据失败，请点击重试".equals(failure.getText().toString()));
        CommunityServer.shared().store().users.add(user);
        // The retry view inside the loading view reloads the status, now with the user present
        // again.
        loading.findViewById(R.id.layout_loadingfail).performClick();
        // lisi has no home: the service is not opened, so arming opens no dialog.
        Screens.waitFor(() -> "未布防".equals(text(lisi, R.id.infoText)));
        assertEquals("申办业务", text(lisi, R.id.disarmButton));
        // Arming is disabled for a user whose service is not opened. The assertSame below confirms
        // that a click opens no new dialog.
        assertFalse(lisi.findViewById(R.id.actionButton1).isEnabled());
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        lisi.findViewById(R.id.actionButton1).performClick();
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

        IntelligentActivity screen = openSecurity("zhangsan", "123456");
        Screens.waitFor(() -> "未布防".equals(text(screen, R.id.infoText)));
        // The dialog seen before the disarm click is kept, so the assertion can show the click
        // only toasts and opens no dialog.
        before = ShadowAlertDialog.getLatestAlertDialog();
        screen.findViewById(R.id.actionButton2).performClick();
        assertEquals("当前状态已经是撤防状态", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

        // A password of spaces counts as empty and is refused before any request.
        enterPassword(screen, "  ");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        enterPassword(screen, "0000");
        // A wrong password leaves the home row unarmed, and the log stays at its three seeded
        // lines.
        Screens.waitFor(() -> "安防密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未布防", home().s("MinistryDefense"));
        assertEquals(3, CommunityServer.shared().store().securityLog.size());
    }

    @Test
    public void armingWithThePasswordChangesTheStateAndLogsIt() throws Exception {
        IntelligentActivity screen = openSecurity("zhangsan", "123456");
        Screens.waitFor(() -> "未布防".equals(text(screen, R.id.infoText))
                && text(screen, R.id.statusText).startsWith("2024"));

        enterPassword(screen, "1234");
        Screens.waitFor(() -> "布防成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已布防", text(screen, R.id.infoText));
        assertEquals("已布防", home().s("MinistryDefense"));
        // Index 3 is the line appended after the three seeded ones, the one written by this
        // arming.
        Row line = CommunityServer.shared().store().securityLog.get(3);
        assertEquals("手机客户端布防成功", line.s("EventDescription"));
        // The log line is read again a second later.
        Screens.waitFor(() -> text(screen, R.id.statusText).endsWith("手机客户端布防成功"));
        // The status line is the log line's happen date, a space and its description.
        assertEquals(line.s("HappenDate") + " 手机客户端布防成功", text(screen, R.id.statusText));

        screen.findViewById(R.id.actionButton1).performClick();
        // Once armed, pressing arm again only toasts.
        assertEquals("当前状态已经是布防状态", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void introOrderAndDialButtonsOpenTheirScreens() throws Exception {
        IntelligentActivity screen = openSecurity("zhangsan", "123456");
        Screens.waitFor(() -> "未布防".equals(text(screen, R.id.infoText)));

        screen.findViewById(R.id.armButton).performClick();
        IntelligentIntroActivity intro = Screens.open(shadowOf(screen).getNextStartedActivity(),
                IntelligentIntroActivity.class);
        // The intro text comes from the first region row's SecurityIntro column.
        assertEquals(CommunityServer.shared().store().regions.get(0).s("SecurityIntro"),
                text(intro, R.id.contentText));

        screen.findViewById(R.id.disarmButton).performClick();
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShoppingCenterActivity.class.getName(), order.getComponent().getClassName());
        // The order button opens the shopping center, with the security category group passed as
        // the EXTRA_MENU extra.
        assertEquals("智能安防", ((CategoryGroup) order.getSerializableExtra("EXTRA_MENU")).name);

        screen.findViewById(R.id.labelText1).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        // The two labels open the dialer with ACTION_DIAL, which only shows the number and does
        // not place a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-82800001", dial.getData().toString());
        screen.findViewById(R.id.labelText2).performClick();
        assertEquals("tel:020-82800110", shadowOf(screen).getNextStartedActivity().getData().toString());
    }

    @Test
    public void logListShowsTheOwnersLogAndPages() throws Exception {
        IntelligentActivity screen = openSecurity("zhangsan", "123456");
        Screens.waitFor(() -> text(screen, R.id.statusText).startsWith("2024"));
        screen.findViewById(R.id.statusText).performClick();
        IntelligentLogActivity log = Screens.open(shadowOf(screen).getNextStartedActivity(),
                IntelligentLogActivity.class);
        PullToRefreshListView pull = log.findViewById(R.id.listView);
        ListView list = pull.getRefreshableView();
        // The three seeded lines, newest first.
        Screens.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("客厅门磁触发，安防中心已处理", rowTitle(list, 0));

        // 22 more lines on the server: a pull down reads page 1 (20 lines), a pull up page 2.
        for (int k = 0; k < 22; k++) {
            // Lines get LogNo 10 to 31 and dates from 2024-06-01 to 2024-06-22, so k = 21 is the
            // newest.
            CommunityServer.shared().store().securityLog.add(new Row().set("LogNo", 10 + k).set("HomeId", HOME)
                    .set("HappenDate", String.format("2024-06-%02d 09:00:00", k + 1))
                    .set("EventDescription", "事件" + k));
        }
        pull(pull, true);
        // Refresh reads page 1, twenty lines, newest first: 事件21 heads it, and the older lines are
        // left for page 2.
        Screens.waitFor(() -> list.getAdapter().getCount() == 20 && !pull.isRefreshing());
        assertEquals("事件21", rowTitle(list, 0));
        pull(pull, false);
        // Page 2 adds the remaining five of the 25 lines (3 seeded + 22 added); position 24, the
        // last, is expected to be the arming line.
        Screens.waitFor(() -> list.getAdapter().getCount() == 25 && !pull.isRefreshing());
        assertEquals("手机客户端布防成功", rowTitle(list, 24));
    }

    // ---- helpers ----

    /** Logs in, taps the home tile "Intelligent" and opens the screen it starts. */
    private static IntelligentActivity openSecurity(String user, String password) throws Exception {
        // Each call logs in afresh, so two screens in one test can belong to different users.
        return openSecurity(Screens.login(user, password));
    }

    /** The same from a home screen already open. */
    private static IntelligentActivity openSecurity(MainActivity home) {
        // Used when the test has to change the store between login and opening the screen.
        return Screens.open(Screens.tile(home, "Intelligent"), IntelligentActivity.class);
    }

    /** Taps "布防" and enters the password in the dialog it opens. */
    private static void enterPassword(IntelligentActivity screen, String password) {
        // The dialog only opens when arming is enabled and the home is not already armed;
        // otherwise the latest dialog is an earlier one.
        screen.findViewById(R.id.actionButton1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.text_password)).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm posts, so an immediate toast, such as the empty-password one,
        // can be read right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down at its top, or up at its bottom, past the refresh threshold. */
    private static void pull(PullToRefreshListView view, boolean down) {
        ListView list = view.getRefreshableView();
        if (!down) {
            // For a pull up, the list is first moved to its last row, because the gesture only
            // pages when the list is at its end.
            list.setSelection(list.getCount() - 1);
        }
        // Lets the selection lay out before the gesture starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float from = view.getHeight() / 2f;
        // The finger moves 600 pixels from mid-height: down for refresh, up for the next page.
        float to = down ? from + 600 : from - 600;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        // Ten even steps, each a tenth of the 600-pixel distance; all events share one timestamp
        // t.
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100,
                    from + (to - from) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, to, 0));
    }

    private static String rowTitle(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Row home() {
        // Fails if no home row carries HOME, since get() on an empty Optional throws.
        return CommunityServer.shared().store().homes.stream().filter(h -> h.s("Id").equals(HOME)).findFirst().get();
    }
}
