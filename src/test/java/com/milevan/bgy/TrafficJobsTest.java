/*
 * Robolectric tests for the traffic and camera screens, run against a stub community server. Each
 * test logs in as a user, opens a home tile, and waits with Screens.waitFor for rows to arrive
 * over the network. Before a screen loads, a test can tell the server to drop or fail a named
 * service, or it can edit the store's rows. Rows are read by building them from the list's adapter
 * and joining their texts with "|".
 */
package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.milevan.bgy.activity.SafeCommunityActivity;
import com.milevan.bgy.activity.TrafficDetailActivity;
import com.milevan.bgy.activity.TrafficInfoActivity;
import com.milevan.bgy.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import stubserver.CommunityServer;
import stubserver.Store;

/**
 * Traffic: the road infos from the home tile, a road's details, the province filter. Cameras: the
 * two categories of the safe-community tile and a camera's play page.
 */
@RunWith(AppTestRunner.class)
public class TrafficJobsTest {

    @Before
    public void resetServer() {
        // Later tests depend on this: a reset lifts drops and failures, and it also restores the
        // store. That is why the retry at the end of the province test sees the two stored 广东
        // roads again.
        CommunityServer.shared().reset();
    }

    @Test
    public void trafficTileListsRoadsNewestFirstAndShowsARoad() throws Exception {
        // a first load left unanswered, then a tap that loads again
        CommunityServer.shared().drop("RoadInfoService/Get");
        TrafficInfoActivity traffic = traffic();
        View failed = traffic.findViewById(R.id.layout_loadingfail);
        Screens.waitFor(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals("加载失败，点击重新加载", text(failed, R.id.tvw_failmsg));
        CommunityServer.shared().reset();
        failed.performClick();
        ListView list = traffic.findViewById(R.id.traffic_info_list);
        // The adapter counts one position ahead of the roads, so four roads give 1 + 4 and the
        // first road sits at position 1.
        Screens.waitFor(() -> list.getAdapter().getCount() == 1 + 4);
        // Row 1 is dated 06-02 and row 4 is dated 05-30, which is the newest-first order.
        assertEquals("京藏高速-进京方向K15|交通事故|2024-06-02 17:30", line(row(list, 1)));
        assertEquals("广州环城高速-华南快速出口|大雾|2024-05-30 06:10", line(row(list, 4)));

        // Position 1 is the first road, and no row view is passed.
        list.performItemClick(null, 1, 0);
        TrafficDetailActivity detail = Screens.open(shadowOf(traffic).getNextStartedActivity(), TrafficDetailActivity.class);
        // Each field label and its value come from a single view. The seven views are read in this
        // order and joined with "|".
        assertEquals("路段名称:京藏高速|受阻路段:进京方向K15|异常原因:交通事故|阻断时间:2024-06-02 17:20|预计恢复时间:2024-06-02 19:00"
                + "|实际恢复时间:2024-06-02 18:40|通行提示:车辆缓行，注意安全", line(detail.getWindow().getDecorView(),
                R.id.fname, R.id.fblockroad, R.id.freasion, R.id.fbtm, R.id.fetm, R.id.frtm, R.id.fdesc));
    }

    @Test
    public void provinceFilterPagesAndReportsNoRoads() throws Exception {
        // eleven roads in 广东: ten on the first page, the eleventh at the end of the list
        for (int i = 0; i < 9; i++) {
            // This loop runs nine times, and each copy takes row 3 (a 广东 road) with a new Id
            // ending 100 to 108, giving eleven roads in 广东.
            Store.Row copy = new Store.Row();
            copy.putAll(CommunityServer.shared().store().roads.get(3));
            CommunityServer.shared().store().roads.add(copy.set("Id", "c0000000-0000-0000-0000-00000000010" + i));
        }
        TrafficInfoActivity traffic = traffic();
        ListView list = traffic.findViewById(R.id.traffic_info_list);
        // Even the unfiltered list shows a first page of only ten roads.
        Screens.waitFor(() -> list.getAdapter().getCount() == 1 + 10);

        traffic.findViewById(R.id.ib_right_1).performClick();
        assertEquals("选择省份区域", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Item 5 of the dialog is 广东, as the name bar then shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertEquals("广东", ((TextView) traffic.findViewById(R.id.tv_namebar)).getText().toString());
        Screens.waitFor(() -> list.getAdapter().getCount() == 1 + 10);
        assertEquals("广深高速-广州至东莞段|车流量大|2024-06-01 18:05", line(row(list, 1)));
        // Selecting position 10 brings the last loaded road on screen. The idle-scroll callback
        // then makes the screen load the next page. The wait ends once the footer is gone, and by
        // then the eleventh road has been added.
        list.setSelection(10);
        Screens.waitFor(() -> list.getLastVisiblePosition() == 10);
        scrollStops(list);
        Screens.waitFor(() -> list.getFooterViewsCount() == 0);
        assertEquals(1 + 11, list.getAdapter().getCount());

        traffic.findViewById(R.id.ib_right_1).performClick();
        // Item 2 is 安徽, which has no roads.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        TextView message = traffic.findViewById(R.id.tvw_failmsg);
        Screens.waitFor(() -> "暂无相关交通信息".equals(message.getText().toString()));
        assertEquals("安徽", ((TextView) traffic.findViewById(R.id.tv_namebar)).getText().toString());

        // a province the server fails to answer offers a retry, where an empty province offers none
        CommunityServer.shared().fail("RoadInfoService/GetByFilter");
        traffic.findViewById(R.id.ib_right_1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        View failed = traffic.findViewById(R.id.layout_loadingfail);
        // A failed load gets a click listener for retrying; waiting for the listener tells this
        // case apart from the empty-province message.
        Screens.waitFor(failed::hasOnClickListeners);
        CommunityServer.shared().reset();
        failed.performClick();
        // After the reset, the two stored 广东 roads are shown.
        Screens.waitFor(() -> list.getAdapter().getCount() == 1 + 2);
    }

    @Test
    public void cameraTileShowsTwoCategoriesAndOpensACamerasPage() throws Exception {
        SafeCommunityActivity cameras = Screens.open(Screens.tile(Screens.login("zhangsan", "123456"), "SafeCommunity"),
                SafeCommunityActivity.class);
        ListView list = cameras.findViewById(R.id.safe_list);
        // Both categories are counted without waiting. Only their camera names arrive later,
        // replacing the placeholder "加载中".
        assertEquals(1 + 2, list.getAdapter().getCount());
        Screens.waitFor(() -> !text(row(list, 2), R.id.address_text).equals("加载中"));
        Screens.waitFor(() -> !text(row(list, 1), R.id.address_text).equals("加载中"));
        // Each row shows its category title, followed by three camera names in these views.
        int[] names = {R.id.category_title_text, R.id.address_text, R.id.phone_text, R.id.time_text};
        assertEquals("公共区域|小区正门|中心花园|儿童乐园", line(row(list, 1), names));
        assertEquals("停车场|地下车库入口|B2停车区|地面停车场", line(row(list, 2), names));

        // Row 2's second image belongs to its second camera, B2停车区.
        row(list, 2).findViewById(R.id.image_view_2).performClick();
        WebViewActivity page = Screens.open(shadowOf(cameras).getNextStartedActivity(), WebViewActivity.class);
        assertEquals("B2停车区", text(page.getWindow().getDecorView(), R.id.tv_namebar));
        // The page loads the server's Video path followed by the camera's Id.
        assertEquals(CommunityServer.shared().baseUrl() + "/Video/d0000000-0000-0000-0000-000000000005",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    private static TrafficInfoActivity traffic() throws Exception {
        return Screens.open(Screens.tile(Screens.login("zhangsan", "123456"), "Traffic"), TrafficInfoActivity.class);
    }

    /** The list comes to rest, as after a fling. */
    private static void scrollStops(ListView list) throws Exception {
        // This reads AbsListView's private listener field, which holds the listener the screen
        // registered. It then calls that listener with SCROLL_STATE_IDLE so the screen acts as if
        // scrolling ended. If the framework renames the field, this line throws.
        Field listener = AbsListView.class.getDeclaredField("mOnScrollListener");
        listener.setAccessible(true);
        ((AbsListView.OnScrollListener) listener.get(list)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row each time, separate from any row
        // on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** A road row's three lines, or the texts of the given views, joined by "|". */
    private static String line(View view, int... ids) {
        if (ids.length == 0)
            ids = new int[] {R.id.property_item_name, R.id.property_price_view, R.id.message_content};
        StringBuilder sb = new StringBuilder();
        // The separator is added only when something has already been appended. For example, texts
        // "" and "a" give "a", not "|a".
        for (int id : ids)
            sb.append(sb.length() == 0 ? "" : "|").append(((TextView) view.findViewById(id)).getText());
        return sb.toString();
    }
}
