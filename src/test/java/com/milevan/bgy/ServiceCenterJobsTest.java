/*
 * Drives the service centre, the messages list and the web page screen under Robolectric against
 * the shared stub server. Each test logs in through Screens, opens the home drawer's shortcut and
 * then follows each screen change by taking the intent that the current activity started from its
 * shadow and opening it with Screens.open. Server state is shaped before the screens load: a
 * stored balance, a failing endpoint, or an emptied broadcast table. The web page screen is also
 * opened directly with hand-built intents, to check how it handles HTML data and missing or
 * malformed addresses.
 */
package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.milevan.bgy.activity.MainActivity;
import com.milevan.bgy.activity.OrderShoppingActivity;
import com.milevan.bgy.activity.SelectOrderContactActivity;
import com.milevan.bgy.activity.ServiceCenterActivity;
import com.milevan.bgy.activity.UserMessagesActivity;
import com.milevan.bgy.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.CommunityServer;

/**
 * The service centre ("我的"), the user's messages and the web page screen that shows them.
 */
@RunWith(AppTestRunner.class)
public class ServiceCenterJobsTest {

    /**
     * The server is one shared instance, so a fail() or a store edit from an earlier test would
     * otherwise carry into this one.
     */
    @Before
    public void resetServer() {
        CommunityServer.shared().reset();
    }

    @Test
    public void serviceCentreGreetsTheUserWithTheBalanceAndItsTilesOpenTheirScreens() throws Exception {
        // Set before logging in, so the centre reads this balance when it opens; the label shows
        // it as stored, "1234.5", with no reformatting.
        CommunityServer.shared().store().user("zhangsan").set("Balance", "1234.5");
        ServiceCenterActivity centre = serviceCentre("zhangsan", "123456");
        assertEquals("您好,zhangsan", text(centre, R.id.tips));
        assertEquals("账户余额:1234.5", text(centre, R.id.warn));

        // The two arrays are parallel: tapping tiles[i] must start screens[i].
        int[] tiles = { R.id.orders, R.id.contacts, R.id.messages };
        Class<?>[] screens = { OrderShoppingActivity.class, SelectOrderContactActivity.class,
                UserMessagesActivity.class };
        for (int i = 0; i < tiles.length; i++) {
            centre.findViewById(tiles[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass checks only the
            // screen that its own tap started.
            assertEquals(screens[i].getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void myMessagesListTheRegionsBroadcastsAndARowOpensItsPage() throws Exception {
        UserMessagesActivity messages = messages("lisi", "654321");
        ListView list = messages.findViewById(R.id.message_list);
        // Broadcasts arrive from the server asynchronously; until a row is laid out, getChildAt(0)
        // would be null.
        Screens.waitFor(() -> list.getChildCount() > 0);

        // lisi's region has one broadcast.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("健康讲座", ((TextView) row.findViewById(R.id.property_item_name)).getText().toString());
        assertEquals("5月30日社区医院健康讲座", ((TextView) row.findViewById(R.id.message_content)).getText().toString());
        row.performClick();
        // Tapping the row starts the web page screen, whose title bar repeats the broadcast's
        // title.
        WebViewActivity web = Screens.open(shadowOf(messages).getNextStartedActivity(), WebViewActivity.class);
        assertEquals("健康讲座", ((TextView) web.findViewById(R.id.tv_namebar)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The address is the server's base URL, "/Radio/" and the broadcast's id.
        assertEquals(CommunityServer.shared().baseUrl() + "/Radio/80000000-0000-0000-0000-000000000004", url);
        // The page at that address is the broadcast's.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("社区医院医生在天誉会所举办"));
        }
    }

    @Test
    public void myMessagesOfferARetryAfterAFailureAndSayWhenThereAreNone() throws Exception {
        CommunityServer server = CommunityServer.shared();
        // Only the broadcasts endpoint fails, from now until the next reset().
        server.fail("RegionService/GetCommunityRadioByRegionId");
        UserMessagesActivity messages = messages("zhangsan", "123456");
        View failed = messages.findViewById(R.id.layout_loadingfail);
        TextView message = messages.findViewById(R.id.tvw_failmsg);
        // The failure view appears only after the asynchronous call returns, so it is polled for
        // rather than checked at once.
        Screens.waitFor(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals("获取社区广播失败，请点击重试", message.getText().toString());

        // reset() lifts the failure and the broadcasts are cleared after it, so the retry that the
        // tap starts meets an empty list and the same message view switches to the empty-list
        // text.
        server.reset();
        server.store().radios.clear();
        failed.performClick();
        Screens.waitFor(() -> "暂无社区广播信息".equals(message.getText().toString()));
    }

    @Test
    public void webPageShowsHtmlDataAndClosesWithoutAUsableAddress() {
        // With EXTRA_WEBVIEW_DATA the screen loads the HTML string through loadDataWithBaseURL
        // instead of a URL.
        Intent data = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("EXTRA_WEBVIEW_DATA", "<p>小区公告</p>");
        WebViewActivity web = Screens.open(data, WebViewActivity.class);
        assertFalse(web.isFinishing());
        assertEquals("<p>小区公告</p>",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);

        // An intent with neither extra makes the screen finish at once.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        assertTrue(Screens.open(none, WebViewActivity.class).isFinishing());
        // The copied intent keeps the component, and the address has no scheme, which the screen
        // also refuses by finishing.
        Intent malformed = new Intent(none).putExtra("EXTRA_URL", "community/Radio/1");
        assertTrue(Screens.open(malformed, WebViewActivity.class).isFinishing());
    }

    /** Logs in, opens the home drawer and taps its service centre shortcut. */
    private static ServiceCenterActivity serviceCentre(String user, String password) throws Exception {
        MainActivity main = Screens.login(user, password);
        // Opens the drawer; the 500 ms idle lets its slide finish so the shortcut is actually on
        // screen before the tap.
        main.findViewById(R.id.btnSlide_hand).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View shortcut = main.findViewById(R.id.btnServiceCenter);
        // Asserted so that a tap on a hidden view cannot pass unnoticed.
        assertTrue(shortcut.isShown());
        shortcut.performClick();
        return Screens.open(shadowOf(main).getNextStartedActivity(), ServiceCenterActivity.class);
    }

    private static UserMessagesActivity messages(String user, String password) throws Exception {
        ServiceCenterActivity centre = serviceCentre(user, password);
        centre.findViewById(R.id.messages).performClick();
        return Screens.open(shadowOf(centre).getNextStartedActivity(), UserMessagesActivity.class);
    }

    private static String text(ServiceCenterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
