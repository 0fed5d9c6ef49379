/*
 * Tests the housekeeping and property tiles end to end against the shared stub server, which is
 * reset before each test. The housekeeping test walks from a category row to its service list,
 * books a service, and follows it through the cart badge and the cart screen. The property tests
 * read the notice list and its detail screen, and the empty state. Row and badge helpers come from
 * StewardJobsTest, and the loader message helper comes from ButlerJobsTest.
 */
package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.milevan.bgy.activity.ButlerServiceBookActivity;
import com.milevan.bgy.activity.ButlerServiceShuttleActivity1;
import com.milevan.bgy.activity.HouseKeepingActivity;
import com.milevan.bgy.activity.MainActivity;
import com.milevan.bgy.activity.PropertyActivity;
import com.milevan.bgy.activity.PropertyInfoActivtiy;
import com.milevan.bgy.activity.ServiceCartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.CommunityServer;

/**
 * Jobs 47-49: housekeeping services from the home tile "HouseKeeping", a category's services and
 * their booking, and the property notices from the home tile "Property".
 */
@RunWith(AppTestRunner.class)
public class HouseKeepingJobsTest {

    @Before
    public void resetServer() {
        CommunityServer.shared().reset();
    }

    @Test
    public void housekeepingCategoriesLeadToTheirServicesAndTheirBooking() throws Exception {
        // Makes startActivity fail for activities the manifest does not declare, so each screen
        // this flow opens must be registered in the manifest.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity main = Screens.login("zhangsan", "123456");
        // The cart is emptied first, so the badge starts hidden and later counts only this
        // booking.
        StewardJobsTest.emptyServiceCart(main);
        HouseKeepingActivity house = Screens.open(Screens.tile(main, "HouseKeeping"), HouseKeepingActivity.class);
        ListView list = house.findViewById(R.id.list);
        // A category row shows "加载中" until its service names arrive, so the wait also covers rows
        // 0 and 1 finishing their own loads.
        Screens.waitFor(() -> list.getAdapter().getCount() == 3
                && !"加载中".equals(StewardJobsTest.rowText(list, 0, R.id.price))
                && !"加载中".equals(StewardJobsTest.rowText(list, 1, R.id.price)));
        assertTrue(list.isShown());
        assertEquals("日常保洁", StewardJobsTest.rowText(list, 0, R.id.name));
        // In a category row, the views with ids price and oldPrice hold service names, not prices,
        // and the assertions use the ids as they stand.
        assertEquals("深度保洁", StewardJobsTest.rowText(list, 0, R.id.price));
        assertEquals("日常保洁", StewardJobsTest.rowText(list, 0, R.id.oldPrice));
        assertEquals("母婴护理", StewardJobsTest.rowText(list, 1, R.id.name));
        assertEquals("育儿嫂", StewardJobsTest.rowText(list, 1, R.id.price));
        // The badge is hidden while the cart is empty.
        assertEquals(View.GONE, StewardJobsTest.badge(house, R.id.distributeButton).getVisibility());

        // The stock view of category row 1 opens that category's services; the title bar then
        // repeats the category name.
        StewardJobsTest.row(list, 1).findViewById(R.id.stock).performClick();
        ButlerServiceShuttleActivity1 services = Screens.open(shadowOf(house).getNextStartedActivity(),
                ButlerServiceShuttleActivity1.class);
        assertEquals("母婴护理", ((TextView) services.findViewById(R.id.tv_namebar)).getText().toString());
        ListView rows = services.findViewById(R.id.listView);
        Screens.waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals("月嫂服务", StewardJobsTest.rowText(rows, 1, R.id.atv_service_name));
        assertEquals("8800.0元/月", StewardJobsTest.rowText(rows, 1, R.id.atv_service_price));

        // The click passes the row view, with position 1 and id 1, to the list's item listener.
        rows.performItemClick(StewardJobsTest.row(rows, 1), 1, 1);
        ButlerServiceBookActivity book = Screens.open(shadowOf(services).getNextStartedActivity(),
                ButlerServiceBookActivity.class);
        assertEquals("月嫂服务", ((TextView) book.findViewById(R.id.shuttle_name)).getText().toString());
        // The start and end dates are picked through the date and time lists before the booking is
        // submitted.
        StewardJobsTest.pickDate(book, R.id.list_date, 2025, 7, 1);
        StewardJobsTest.pickDate(book, R.id.list_time, 2025, 7, 31);
        book.findViewById(R.id.ib_right_1).performClick();
        // Runs the work the submit posts to the main looper, so the badge on the earlier
        // housekeeping screen is updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", StewardJobsTest.badge(house, R.id.distributeButton).getText().toString());

        house.findViewById(R.id.cartButton).performClick();
        ServiceCartActivity cart = Screens.open(shadowOf(house).getNextStartedActivity(), ServiceCartActivity.class);
        ListView cartRows = cart.findViewById(R.id.cart_list);
        assertEquals("月嫂服务", StewardJobsTest.rowText(cartRows, 0, R.id.title_text));
        // The total is the single booked service's 8800.0, formatted with two decimals.
        assertEquals("￥8800.00", ((TextView) cart.findViewById(R.id.totalPrice)).getText().toString());
    }

    @Test
    public void propertyNoticesListNewestFirstAndOpenTheirDetail() throws Exception {
        PropertyActivity notices = Screens.open(Screens.tile(Screens.login("zhangsan", "123456"), "Property"),
                PropertyActivity.class);
        ListView list = notices.findViewById(R.id.property_list);
        // Three notices are listed; rows 0 and 2 are the newest and the oldest of them.
        Screens.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("2024年物业费缴纳通知", StewardJobsTest.rowText(list, 0, R.id.property_item_name));
        assertEquals("2.5/平方米/月", StewardJobsTest.rowText(list, 0, R.id.property_area_view));
        assertEquals("停水检修通知", StewardJobsTest.rowText(list, 2, R.id.property_item_name));

        list.performItemClick(StewardJobsTest.row(list, 0), 0, 0);
        PropertyInfoActivtiy info = Screens.open(shadowOf(notices).getNextStartedActivity(), PropertyInfoActivtiy.class);
        assertEquals("2024年物业费缴纳通知", ((TextView) info.findViewById(R.id.title_view)).getText().toString());
        // The detail screen's price carries 元, which the list row's area view leaves out.
        assertEquals("2.5元/平方米/月", ((TextView) info.findViewById(R.id.price_view)).getText().toString());
        assertEquals("物业服务中心", ((TextView) info.findViewById(R.id.address_view)).getText().toString());
    }

    @Test
    public void noPropertyNoticesSaySo() throws Exception {
        // Removing every property row from the owner services leaves the list empty, so only the
        // loader's empty message can appear.
        CommunityServer.shared().store().ownerServices.removeIf(s -> s.s("Kind").equals("Property"));
        PropertyActivity notices = Screens.open(Screens.tile(Screens.login("zhangsan", "123456"), "Property"),
                PropertyActivity.class);
        Screens.waitFor(() -> "暂无物业通知".equals(ButlerJobsTest.loaderMessage(notices.findViewById(R.id.loadingCtroller1))));
    }
}
