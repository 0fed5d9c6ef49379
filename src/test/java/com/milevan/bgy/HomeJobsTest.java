/*
 * Checks the home screen after a login against the shared stub server. The tile grid is compared
 * with the store's groups, and each tile must start the screen listed for it. The carousel must
 * turn by itself and open what each advert links to. The drawer's broadcast list and shortcuts are
 * checked, and so is the retry path after all three home loads fail. Started intents are read from
 * the main activity's shadow, and the main looper is advanced by hand to drive the carousel timer
 * and the drawer animation.
 */
package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.milevan.bgy.activity.AboutActivity;
import com.milevan.bgy.activity.ButlerActivity;
import com.milevan.bgy.activity.ButlerServiceActivity;
import com.milevan.bgy.activity.GoodsInfoActivity;
import com.milevan.bgy.activity.GoodsTypeActivity;
import com.milevan.bgy.activity.HotelBookingActivity;
import com.milevan.bgy.activity.HouseKeepingActivity;
import com.milevan.bgy.activity.IntelligentActivity;
import com.milevan.bgy.activity.KnowledgeActivity;
import com.milevan.bgy.activity.MainActivity;
import com.milevan.bgy.activity.MyFavActivity;
import com.milevan.bgy.activity.OrderServiceActivity;
import com.milevan.bgy.activity.PropertyActivity;
import com.milevan.bgy.activity.RentaisActivity;
import com.milevan.bgy.activity.SafeCommunityActivity;
import com.milevan.bgy.activity.ServiceCenterActivity;
import com.milevan.bgy.activity.ShoppingCenterActivity;
import com.milevan.bgy.activity.SystemSettingsActivity;
import com.milevan.bgy.activity.TrafficInfoActivity;
import com.milevan.bgy.activity.UserManagerActivity;
import com.milevan.bgy.activity.WebViewActivity;
import com.milevan.bgy.goods.model.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.CommunityServer;
import stubserver.Store.Row;

/**
 * The home screen's jobs: the tiles from the server's groups, the advert carousel, and the bottom
 * drawer with its shortcuts and the community broadcasts.
 */
@RunWith(AppTestRunner.class)
public class HomeJobsTest {

    /** The screen each home group opens, in the server's tile order; null: "尚未开放使用". */
    private static final Class<?>[] TILE_SCREENS = {
            IntelligentActivity.class, ButlerActivity.class, ShoppingCenterActivity.class,
            ShoppingCenterActivity.class, ButlerServiceActivity.class, HouseKeepingActivity.class,
            PropertyActivity.class, KnowledgeActivity.class, HotelBookingActivity.class,
            RentaisActivity.class, TrafficInfoActivity.class, SafeCommunityActivity.class,
            OrderServiceActivity.class, null };

    /**
     * The server singleton keeps failures and store edits across tests, so each test starts from a
     * reset.
     */
    @Before
    public void resetServer() {
        CommunityServer.shared().reset();
    }

    @Test
    public void homeTilesShowTheServersGroupsAndOpenTheirScreens() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        GridView grid = main.findViewById(R.id.menu_grid);
        Screens.waitFor(() -> grid.getChildCount() > 0);

        List<Row> groups = CommunityServer.shared().store().groups;
        // TILE_SCREENS is indexed by tile position, so it needs one entry per group the store
        // returns.
        assertEquals(groups.size(), grid.getChildCount());
        for (int i = 0; i < groups.size(); i++) {
            View tile = grid.getChildAt(i);
            assertEquals(groups.get(i).s("Name"), text(tile, R.id.tv_name_catalogItemView));
            assertEquals(groups.get(i).s("EnglishTitle"), text(tile, R.id.tv_nameEn_catalogItemView));
            ImageView icon = tile.findViewById(R.id.image_catalogItemView);
            // Icons load asynchronously, and each one is waited for before its tile is tapped.
            Screens.waitFor(() -> icon.getDrawable() != null);

            tile.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            // A null entry means the tile starts nothing and only shows a toast.
            if (TILE_SCREENS[i] == null) {
                assertNull(next);
                assertEquals("尚未开放使用", ShadowToast.getTextOfLatestToast());
                continue;
            }
            // The group's Id is the failure message, naming the tile that started nothing.
            assertNotNull(groups.get(i).s("Id"), next);
            assertEquals(TILE_SCREENS[i].getName(), next.getComponent().getClassName());
            // Opening reads the extras (the shop casts the group it was given).
            assertFalse(Screens.open(next, TILE_SCREENS[i].asSubclass(Activity.class)).isFinishing());
        }
    }

    @Test
    public void advertsScrollByThemselvesAndOpenWhatTheyLinkTo() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        ViewPager pager = main.findViewById(R.id.advertise_pager);
        TextView caption = main.findViewById(R.id.advertise_indecator_description);
        Screens.waitFor(() -> pager.getAdapter() != null && pager.isShown());

        // In the server's order: goods, goods type, web page; each turns up after the last.
        assertEquals("可口可乐夏日特惠", caption.getText().toString());
        // The first advert links to goods; its intent carries a Product whose title holds the
        // goods id.
        shownPage(pager).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("60000000-0000-0000-0000-000000000001",
                ((Product) goods.getSerializableExtra("EXTRA_GOODS_ITEM")).title);

        // Three seconds of main-looper time turn the carousel by one page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("清洁用品专场", caption.getText().toString());
        shownPage(pager).performClick();
        Intent type = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsTypeActivity.class.getName(), type.getComponent().getClassName());
        // A goods-type advert opens the type screen limited to that one type.
        assertTrue(type.getBooleanExtra("onlyOneType", false));
        assertEquals("50000000-0000-0000-0000-000000000021", type.getStringExtra("typeId"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("端午节社区活动", caption.getText().toString());
        shownPage(pager).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        // A web advert opens the in-app web view on the broadcast's page under the server's base
        // URL.
        WebViewActivity web = Screens.open(page, WebViewActivity.class);
        assertEquals(CommunityServer.shared().baseUrl() + "/Radio/80000000-0000-0000-0000-000000000002",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void drawerListsTheCommunityBroadcastsAndARowOpensItsPage() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        ListView list = openDrawer(main).findViewById(R.id.lv_MainMessage);
        Screens.waitFor(() -> list.getChildCount() > 0);

        // zhangsan's region has three broadcasts, the newest first.
        assertEquals(3, list.getAdapter().getCount());
        // The first row is the newest broadcast, and its date is shown in the price view.
        View row = list.getChildAt(0);
        assertEquals("端午节社区活动", text(row, R.id.property_item_name));
        assertEquals("2024-06-05", text(row, R.id.property_price_view));
        // The row's tap passes the title and the page URL as extras.
        row.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("端午节社区活动", page.getStringExtra("EXTRA_TITLE"));
        assertEquals(CommunityServer.shared().baseUrl() + "/Radio/80000000-0000-0000-0000-000000000002",
                page.getStringExtra("EXTRA_URL"));
    }

    @Test
    public void drawerShortcutsOpenTheirScreens() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        View drawer = openDrawer(main);
        int[] buttons = { R.id.btnUserManager, R.id.btnServiceCenter, R.id.btnMyFav, R.id.btnAbout, R.id.btnShare };
        Class<?>[] screens = { UserManagerActivity.class, ServiceCenterActivity.class, MyFavActivity.class,
                AboutActivity.class, SystemSettingsActivity.class };
        // buttons and screens are parallel: tapping buttons[i] must start screens[i], and btnShare
        // opens the settings screen.
        for (int i = 0; i < buttons.length; i++) {
            drawer.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // No store app is installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on, the market intent cannot resolve, and the screen falls back to
        // a toast.
        drawer.findViewById(R.id.btnSetting).performClick();
        assertEquals("Couldn't launch the market !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedHomeLoadsOfferARetryThatLoadsAgain() throws Exception {
        CommunityServer server = CommunityServer.shared();
        // All three home loads fail at once, and each shows its own message in its loading view.
        server.fail("GoodsTypeGroupService/GetGoodsTypeGroupsByRegionId");
        server.fail("AdvertisementService/GetAllAdvertisementExceptFloor");
        server.fail("RegionService/GetCommunityRadioByRegionId");
        MainActivity main = Screens.login("zhangsan", "123456");
        View drawer = openDrawer(main);
        View tiles = main.findViewById(R.id.loading_main);
        View adverts = main.findViewById(R.id.advertise_loading_ctroller);
        View broadcasts = drawer.findViewById(R.id.loading_main_message);
        // Each failMessage stays empty until its fail layout is visible, so the wait ends only
        // when all three loads have failed.
        Screens.waitFor(() -> failMessage(tiles).length() > 0 && failMessage(adverts).length() > 0
                && failMessage(broadcasts).length() > 0);
        assertEquals("获取数据失败，请点击重试！", failMessage(tiles));
        assertEquals("获取广告信息失败，请点击重试", failMessage(adverts));
        assertEquals("获取社区广播失败，请点击重试", failMessage(broadcasts));

        // The server answers again, now with no broadcasts for the region.
        server.reset();
        server.store().radios.clear();
        // Each loading view retries on its own tap; the empty broadcast result is shown in the
        // same fail layout's message.
        tiles.findViewById(R.id.layout_loadingfail).performClick();
        adverts.findViewById(R.id.layout_loadingfail).performClick();
        broadcasts.findViewById(R.id.layout_loadingfail).performClick();
        GridView grid = main.findViewById(R.id.menu_grid);
        TextView caption = main.findViewById(R.id.advertise_indecator_description);
        Screens.waitFor(() -> grid.getChildCount() > 0 && caption.getText().length() > 0
                && failMessage(broadcasts).equals("暂无社区广播信息"));
        // After the retry the grid again has one tile per group.
        assertEquals(server.store().groups.size(), grid.getChildCount());
        assertEquals("可口可乐夏日特惠", caption.getText().toString());
    }

    /** Taps the drawer's handle as a user does and returns the drawer's menu once it is open. */
    private static View openDrawer(MainActivity main) {
        // The menu is reached through the root of btnUserManager's view tree, and half a second of
        // looper time lets the drawer finish opening before the check.
        main.findViewById(R.id.btnSlide_hand).performClick();
        View menu = main.findViewById(R.id.btnUserManager).getRootView().findViewById(R.id.rl_Message);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(menu.isShown());
        // The parent of rl_Message is returned because the tests look up both the shortcut buttons
        // and the broadcast list under it.
        return (View) menu.getParent();
    }

    /** The advert page the pager shows now. */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The shown page is the child whose left edge equals the current index times the pager
            // width; this relies on getCurrentItem, which changes as the carousel turns.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return page;
            }
        }
        // Fails the test when no attached child sits at the current index.
        throw new AssertionError("no page shown");
    }

    private static String failMessage(View loader) {
        View failed = loader.findViewById(R.id.layout_loadingfail);
        // Returns the empty string unless the fail layout is visible, so callers can poll for a
        // non-empty message.
        return failed.getVisibility() == View.VISIBLE ? text(loader, R.id.tvw_failmsg) : "";
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
