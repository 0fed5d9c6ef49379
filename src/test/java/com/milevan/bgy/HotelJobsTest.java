/*
 * Drives the hotel screens under Robolectric against the shared stub server, which is reset before
 * every test. Each test logs in, taps the hotel tile, and reaches each later screen by building
 * the activity that the last Intent names with Screens.open. Loads run off the main thread, so the
 * tests poll with Screens.waitFor instead of asserting at once. Rows are checked by inflating them
 * straight from the list adapter, so the assertions test what the adapter binds to each row.
 */
package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.milevan.bgy.activity.ContentImageBowserActivity;
import com.milevan.bgy.activity.HotelBookingActivity;
import com.milevan.bgy.activity.HotelBookingSearchActivity;
import com.milevan.bgy.activity.HotelInfoActivity;
import com.milevan.bgy.activity.HotelInfoPicsActivity;
import com.milevan.bgy.activity.HotelIntroActivity;
import com.milevan.bgy.activity.HotelTrafficInfoActivtiy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import stubserver.CommunityServer;
import stubserver.Store;

/**
 * Hotels: the list from the home tile, the search from its side menu, a hotel's details.
 */
@RunWith(AppTestRunner.class)
public class HotelJobsTest {

    @Before
    public void resetServer() {
        // Clears store edits and dropped endpoints from any earlier test, since the server
        // instance is shared.
        CommunityServer.shared().reset();
    }

    @Test
    public void hotelTileListsTheHotelsAndRetriesAFailedLoad() throws Exception {
        // the connection drops: the first load fails and offers a retry
        CommunityServer.shared().drop("HotelBookingService/GetHotelPager");
        HotelBookingActivity hotels = hotels();
        View failed = hotels.findViewById(R.id.layout_loadingfail);
        // The failure view is polled because the failed load only shows its retry view after the
        // main looper runs what the loader posts back.
        Screens.waitFor(() -> failed.getVisibility() == View.VISIBLE);

        // The reset must come before the click, so that the retried load no longer meets the
        // dropped endpoint.
        CommunityServer.shared().reset();
        failed.performClick();
        ListView list = hotels.findViewById(R.id.booking_activity_hotel_list);
        Screens.waitFor(() -> list.getAdapter() != null);
        // One header row plus the three stored hotels, so the hotels sit at adapter positions 1 to
        // 3 and position 0 is the header.
        assertEquals(1 + 3, list.getAdapter().getCount());
        assertEquals("碧桂园凤凰酒店", text(row(list, 1), R.id.name));
        // The adapter puts the address in the view with id price and the price line in the view
        // with id distance, and the assertions follow those ids as they stand.
        assertEquals("增城区碧桂园大道1号", text(row(list, 1), R.id.price));
        assertEquals("价格:650.0元起", text(row(list, 1), R.id.distance));
        assertEquals("如家快捷酒店（天誉店）", text(row(list, 3), R.id.name));
    }

    @Test
    public void sideMenuSearchesByKeywordThenByStarLevel() throws Exception {
        HotelBookingActivity hotels = hotels();
        // The right-hand title button opens the sliding menu that holds the keyword field, which
        // the next assertion confirms.
        hotels.findViewById(R.id.ib_right_1).performClick();
        assertTrue(hotels.getSlidingMenu().isMenuShowing());
        ((EditText) hotels.findViewById(R.id.keyword_edt)).setText("北京");
        hotels.findViewById(R.id.search_goods_btn).performClick();
        // A keyword search from the menu starts a separate search activity, which the test builds
        // from the started Intent.
        HotelBookingSearchActivity search = Screens.open(shadowOf(hotels).getNextStartedActivity(),
                HotelBookingSearchActivity.class);
        ListView list = search.findViewById(R.id.booking_activity_hotel_list);
        Screens.waitFor(() -> list.getAdapter() != null);
        // One header plus the single hotel that matches the keyword.
        assertEquals(1 + 1, list.getAdapter().getCount());
        assertEquals("如家快捷酒店（天誉店）", text(row(list, 1), R.id.name));

        // eleven hotels in 成都, searched from this screen's menu: a row opens the hotel it shows, the
        // eleventh comes when the list is scrolled to its end
        for (int i = 0; i < 11; i++) {
            // Each new hotel copies every column of the third stored hotel, then overrides the Id,
            // the name and the city. The Id suffix 10 + i gives 10 to 20, so no two copies share
            // an Id, and the names run from 成都酒店0 to 成都酒店10.
            Store.Row copy = new Store.Row();
            copy.putAll(CommunityServer.shared().store().hotels.get(2));
            CommunityServer.shared().store().hotels.add(copy.set("Id", "a1000000-0000-0000-0000-0000000001" + (10 + i)).set("Name", "成都酒店" + i).set("CityName", "成都"));
        }
        ((EditText) search.findViewById(R.id.keyword_edt)).setText("成都");
        search.findViewById(R.id.search_goods_btn).performClick();
        // The wait ends on exactly ten rows beyond the headers, the first page of the eleven; the
        // eleventh copy is left for paging.
        Screens.waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 10);
        // The last adapter position is clicked, and the detail screen's header (row 0 of its room
        // list) must carry the name bound at that same position.
        int last = list.getAdapter().getCount() - 1;
        list.performItemClick(null, last, 0);
        HotelInfoActivity info = Screens.open(shadowOf(search).getNextStartedActivity(), HotelInfoActivity.class);
        assertEquals(text(row(list, last), R.id.name), text(row(info.findViewById(R.id.hotelinfo_room_list_view), 0), R.id.hotel_info_name));
        // the list comes to rest on its last row
        list.setSelection(last);
        Screens.waitFor(() -> list.getLastVisiblePosition() == last);
        // AbsListView keeps the app's scroll listener in a private field, read here by reflection.
        // The listener is then called with the idle state, as a fling coming to rest would, so the
        // app's end-of-list paging runs without touch scrolling.
        Field listener = AbsListView.class.getDeclaredField("mOnScrollListener");
        listener.setAccessible(true);
        ((AbsListView.OnScrollListener) listener.get(list)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The footer going away marks the end of paging. One more entry then appears at last + 1,
        // and it carries name index 10, the eleventh copy.
        Screens.waitFor(() -> list.getFooterViewsCount() == 0);
        assertEquals(last + 2, list.getAdapter().getCount());
        assertEquals("成都酒店10", text(row(list, last + 1), R.id.name));

        // 三星级/舒适: no hotel of that level
        ExpandableListView levels = search.findViewById(R.id.lv_slidingmenu);
        // With only group 0 expanded, the group sits at flat position 0 and its children follow
        // from 1. Position 3 is therefore its third child, the level named in the comment above.
        levels.expandGroup(0);
        levels.performItemClick(null, 3, 0);
        TextView message = search.findViewById(R.id.tvw_failmsg);
        Screens.waitFor(() -> "暂无匹配条件酒店信息".equals(message.getText().toString()));
    }

    @Test
    public void hotelDetailsShowRoomsPhotosIntroAndCall() throws Exception {
        HotelBookingActivity hotels = hotels();
        ListView list = hotels.findViewById(R.id.booking_activity_hotel_list);
        Screens.waitFor(() -> list.getAdapter() != null);
        // Position 2 is the second hotel, because position 0 is the list header.
        list.performItemClick(null, 2, 0);
        HotelInfoActivity info = Screens.open(shadowOf(hotels).getNextStartedActivity(), HotelInfoActivity.class);
        ListView rooms = info.findViewById(R.id.hotelinfo_room_list_view);
        View header = row(rooms, 0);
        assertEquals("广州白天鹅宾馆", text(header, R.id.hotel_info_name));
        assertEquals("荔湾区沙面南街1号", text(header, R.id.hotel_info_address));
        // The image count of 2 agrees with the two grid cells checked later on the photo screen.
        assertEquals("2", text(header, R.id.hotel_info_images_number));
        assertEquals(5f, ((RatingBar) header.findViewById(R.id.hotel_info_ratingbar)).getRating(), 0f);
        // The detail header row plus two rooms, so the rooms are at positions 1 and 2.
        assertEquals(1 + 2, rooms.getAdapter().getCount());
        assertEquals("行政双床房|双床|价格:1080.0元起", text(row(rooms, 2), R.id.name) + "|" + text(row(rooms, 2), R.id.price)
                + "|" + text(row(rooms, 2), R.id.distance));

        header.findViewById(R.id.hotel_tel_icon).performClick();
        // The phone icon opens a confirmation dialog. Its positive button is what starts the
        // ACTION_CALL Intent with the same number.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定拨打020-81886968?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polled rather than read at once, so that work the button posts to the main looper has
        // run before the Intent is taken.
        Screens.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent call = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:020-81886968", call.getDataString());

        header.findViewById(R.id.hotel_info_dicribtion).performClick();
        HotelIntroActivity intro = Screens.open(shadowOf(info).getNextStartedActivity(), HotelIntroActivity.class);
        assertTrue(((TextView) intro.findViewById(R.id.hotel_intro_discription)).getText().toString().startsWith("广州白天鹅宾馆坐落于沙面岛"));
        // The expected string is built by rows(): one "name:text|" pair per intro row, in adapter
        // order.
        assertEquals("综合设施:游泳池、健身房、会议室、停车场|客房:共有客房520间|服务项目:叫醒服务、行李寄存、洗衣服务|周边:沙面岛、上下九步行街 临江而建，可观珠江夜景|",
                rows(intro.findViewById(R.id.hotel_intro_list_view), R.id.introName, R.id.intro));
        header.findViewById(R.id.hotel_info_help_parking).performClick();
        HotelTrafficInfoActivtiy traffic = Screens.open(shadowOf(info).getNextStartedActivity(), HotelTrafficInfoActivtiy.class);
        assertEquals("市中心:北京路 距离酒店5公里 地铁1号线|机场:白云国际机场 距离酒店35公里 机场快线|火车站:广州站 距离酒店8公里 出租车|",
                rows(traffic.findViewById(R.id.hotel_tarffic_info_list), R.id.tv_traffic_name, R.id.tv_traffic_detail));

        header.findViewById(R.id.hotel_info_pic).performClick();
        HotelInfoPicsActivity pics = Screens.open(shadowOf(info).getNextStartedActivity(), HotelInfoPicsActivity.class);
        GridView grid = pics.findViewById(R.id.hotel_info_pics_grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        // Grid position 1 is the second photo. The browser shows it as index 2 of a total of 2,
        // and the two views are joined into "2/2" below.
        grid.performItemClick(null, 1, 0);
        ContentImageBowserActivity photo = Screens.open(shadowOf(pics).getNextStartedActivity(), ContentImageBowserActivity.class);
        assertEquals("2/2", text(photo.getWindow().getDecorView(), R.id.txtIndex) + text(photo.getWindow().getDecorView(), R.id.txtTotal));
        ViewPager pager = photo.findViewById(R.id.viewpager);
        // The pager's last child is taken as the page that was built for the chosen photo; tapping
        // its image must finish the browser activity.
        View page = pager.getChildAt(pager.getChildCount() - 1);
        page.findViewById(R.id.pager_item_imageview).performClick();
        assertTrue(photo.isFinishing());
    }

    /**
     * No convertView is passed, so the adapter binds a fresh view for each call and never touches
     * a view already on screen.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Each row's name and text, as "name:text|". */
    private static String rows(ListView list, int name, int value) {
        // For two rows with names a and c and texts b and d, the result is "a:b|c:d|" with the
        // trailing bar kept; an empty adapter gives "".
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            all.append(text(row(list, i), name)).append(':').append(text(row(list, i), value)).append('|');
        return all.toString();
    }

    private static String text(View view, int id) {
        // The cast fails if the id names a view that is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static HotelBookingActivity hotels() throws Exception {
        // Every hotel test starts from the same user's home screen and opens the tile whose group
        // code is "Hotel".
        return Screens.open(Screens.tile(Screens.login("zhangsan", "123456"), "Hotel"), HotelBookingActivity.class);
    }
}
