/*
 * Drives the rental screens against the shared stub server, reset before each test, starting from
 * the "Rentals" home tile. The categories list carries a header and five category rows, each
 * showing a few listings and a "more" link into the search screen. That search screen, reached
 * also from either screen's sliding menu, loads in pages of ten, pages on when the list comes to
 * rest at its end, and shows a message when nothing matches. Rows are bound fresh from the
 * adapters, and listing details are read from the details screen's decor view.
 */
package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.milevan.bgy.activity.HouseDetails;
import com.milevan.bgy.activity.RentaisActivity;
import com.milevan.bgy.activity.RentaisSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import stubserver.CommunityServer;
import stubserver.Store;

/**
 * Rentals: the five categories from the home tile, a listing's details, the search and its filters.
 */
@RunWith(AppTestRunner.class)
public class RentalJobsTest {

    @Before
    public void resetServer() {
        // Resets the store between tests, since the listing edits below would otherwise carry
        // over.
        CommunityServer.shared().reset();
    }

    @Test
    public void rentalTileShowsCategoriesAndAListingWithItsCall() throws Exception {
        RentaisActivity rentals = rentals();
        ListView list = rentals.findViewById(R.id.listview);
        // One header plus the five categories; the category rows exist at once, while their
        // listings arrive later.
        assertEquals(1 + 5, list.getAdapter().getCount());
        // A category row shows "加载中" until its listings load, so the wait is on row 1's first
        // listing slot.
        Screens.waitFor(() -> !text(row(list, 1), R.id.rentals_price_text1).equals("加载中"));
        View whole = row(list, 1);
        assertEquals("整套出租", text(whole, R.id.property_item_name));
        assertEquals("凤凰城三房整租-3500", text(whole, R.id.rentals_price_text1));
        assertEquals("独栋别墅整租-12000", text(whole, R.id.rentals_price_text2));
        // The whole-rental category has two listings here, so its third slot holds the empty text.
        assertEquals("暂无数据", text(whole, R.id.rentals_price_text3));

        // The first listing image of the category opens its details screen.
        whole.findViewById(R.id.rentals_image_item1).performClick();
        HouseDetails details = Screens.open(shadowOf(rentals).getNextStartedActivity(), HouseDetails.class);
        View page = details.getWindow().getDecorView();
        // Thirteen detail views are joined with bars in screen order, so a mismatch shows up in a
        // single string.
        assertEquals("凤凰城三房整租|碧桂园大道|凤凰城一区5栋802|陈先生|整套出租|¥3500|8/18层|110.0㎡|精装修|近地铁、近学校|商品房|13900000001|南北通透，拎包入住。",
                String.join("|", text(page, R.id.rental_title_info), text(page, R.id.rental_position_info),
                        text(page, R.id.rental_block_info), text(page, R.id.rental_contact_info),
                        text(page, R.id.rental_state_info), text(page, R.id.rental_price_info),
                        text(page, R.id.rental_floor_info), text(page, R.id.rental_area_info),
                        text(page, R.id.rental_decorative_info), text(page, R.id.rental_facilities_info),
                        text(page, R.id.rental_home_type), text(page, R.id.rental_phone_info),
                        text(page, R.id.rental_dicribtion)));

        details.findViewById(R.id.hotel_tel_icon).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定拨打13900000001?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polled so that work the dialog's button posts to the main looper has run before the call
        // Intent is read.
        Screens.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    @Test
    public void moreAndSideMenuSearchTheRentals() throws Exception {
        RentaisActivity rentals = rentals();
        // 房屋类型 公寓 from the categories screen's menu: of the six listings in 广州, one
        ExpandableListView types = rentals.findViewById(R.id.lv_slidingmenu);
        // Expanding only group 4 puts groups 0 to 4 at flat positions 0 to 4, and group 4's
        // children from 5. 5 + 8 is then its ninth child (index 8), the flat type named above.
        types.expandGroup(4);
        types.performItemClick(null, 5 + 8, 0);
        ListView flats = Screens.open(shadowOf(rentals).getNextStartedActivity(), RentaisSearchActivity.class)
                .findViewById(R.id.pullList);
        Screens.waitFor(() -> flats.getAdapter() != null);
        assertEquals(1, flats.getAdapter().getCount());
        // The search list has no header, so its single match sits at position 0.
        assertEquals("黄先生", text(row(flats, 0), R.id.name));

        ListView categories = rentals.findViewById(R.id.listview);
        // "more" of 二手房出租, whose one listing has no pictures
        CommunityServer.shared().store().rentals.get(1).set("Image", "");
        // The "more" link of category row 2, the second category, starts the search activity with
        // that category.
        row(categories, 2).findViewById(R.id.rentals_price_text4).performClick();
        RentaisSearchActivity search = Screens.open(shadowOf(rentals).getNextStartedActivity(), RentaisSearchActivity.class);
        ListView list = search.findViewById(R.id.pullList);
        Screens.waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View house = row(list, 0);
        assertEquals("刘女士|13900000002|月租:2200元|78.0", String.join("|", text(house, R.id.name),
                text(house, R.id.telPhone), text(house, R.id.distance), text(house, R.id.area)));
        list.performItemClick(house, 0, 0);
        HouseDetails details = Screens.open(shadowOf(search).getNextStartedActivity(), HouseDetails.class);
        // Clicking the row opens the details screen for that same listing.
        assertEquals("二手两房出租", text(details.getWindow().getDecorView(), R.id.rental_title_info));

        // 房屋结构 别墅 from the search screen's own menu
        ExpandableListView filters = search.findViewById(R.id.lv_slidingmenu);
        // On the search screen's own menu, groups 0 to 5 take positions 0 to 5, and group 5's
        // children start at 6. 6 + 13 is its fourteenth child (index 13).
        filters.expandGroup(5);
        filters.performItemClick(null, 6 + 13, 0);
        Screens.waitFor(() -> list.getAdapter().getCount() == 1 && text(row(list, 0), R.id.name).equals("郑先生"));

        // eleven listings in 凤凰城: ten on the first page, the eleventh when the list is scrolled to its end
        for (int i = 0; i < 5; i++) {
            Store.Row copy = new Store.Row();
            copy.putAll(CommunityServer.shared().store().rentals.get(0));
            // Each copy takes every column of the first listing, with an Id ending in 0 to 4 so no
            // two copies clash.
            CommunityServer.shared().store().rentals.add(copy.set("Id", "b0000000-0000-0000-0000-00000000010" + i));
        }
        ((EditText) search.findViewById(R.id.keyword_edt)).setText("凤凰城");
        search.findViewById(R.id.search_goods_btn).performClick();
        // The search list has no header, so ten entries is the whole first page.
        Screens.waitFor(() -> list.getAdapter().getCount() == 10);
        list.setSelection(9);
        Screens.waitFor(() -> list.getLastVisiblePosition() == 9);
        // Position 9 is the last row of that page; the list is made to come to rest there so the
        // paging code loads the next page.
        scrollStops(list);
        Screens.waitFor(() -> list.getFooterViewsCount() == 0);
        // Ten on the first page plus the one row of the second.
        assertEquals(11, list.getAdapter().getCount());

        // a keyword that no listing holds
        ((EditText) search.findViewById(R.id.keyword_edt)).setText("写字楼");
        search.findViewById(R.id.search_goods_btn).performClick();
        TextView message = search.findViewById(R.id.tvw_failmsg);
        Screens.waitFor(() -> "暂无匹配条件房源信息".equals(message.getText().toString()));

        search.findViewById(R.id.ib_left).performClick();
        // The back button finishes the search screen instead of opening another one.
        assertTrue(search.isFinishing());
    }

    private static RentaisActivity rentals() throws Exception {
        // Every rental test starts from the same user's home screen and taps the tile with group
        // code "Rentals".
        return Screens.open(Screens.tile(Screens.login("zhangsan", "123456"), "Rentals"), RentaisActivity.class);
    }

    /** The list comes to rest, as after a fling. */
    private static void scrollStops(ListView list) throws Exception {
        // The app's scroll listener lives in a private AbsListView field, so it is fetched by
        // reflection and called with the idle state.
        Field listener = AbsListView.class.getDeclaredField("mOnScrollListener");
        listener.setAccessible(true);
        ((AbsListView.OnScrollListener) listener.get(list)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static View row(ListView list, int position) {
        // No convertView is passed, so each call binds a new view from the adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
