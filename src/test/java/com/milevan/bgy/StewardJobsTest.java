/*
 * Covers the steward services under Robolectric against the shared stub server: the category
 * screen reached from a home tile, each category's list, booking with date checks, the service
 * cart with its edit, cancel and clear steps, ordering the cart, and the service orders list with
 * payment. Booking writes to the app's local cart database, which outlives a test, so openSteward
 * empties that database and removes any saved address before each run. The cart screen, the
 * booking screen and the category screen all show badges that read the same cart. Ordering sends
 * one order per cart line to the server, and a line that fails stays in the cart to be sent by the
 * next tap. Results passed between activities are handed on by the tests through receiveResult.
 */
package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.milevan.bgy.activity.ButlerServiceActivity;
import com.milevan.bgy.activity.ButlerServiceBookActivity;
import com.milevan.bgy.activity.ButlerServiceShuttleActivity;
import com.milevan.bgy.activity.MainActivity;
import com.milevan.bgy.activity.OrderConfirmActivity;
import com.milevan.bgy.activity.OrderPaymentActivity;
import com.milevan.bgy.activity.OrderServiceActivity;
import com.milevan.bgy.activity.OrderServiceInfoActivity;
import com.milevan.bgy.activity.SelectOrderContactActivity;
import com.milevan.bgy.activity.ServiceCartActivity;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.CartItem;
import com.milevan.bgy.cart.AddressDbHelper;
import com.milevan.bgy.cart.CartDbHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import stubserver.CommunityServer;
import stubserver.Store.Row;

/**
 * Jobs 41-46: the steward services from the home tile "Steward", a category's services, booking a
 * service into the service cart, the service cart, ordering what it holds, and the user's service
 * orders (home tile "ServiceOrder") with their payment.
 */
@RunWith(AppTestRunner.class)
public class StewardJobsTest {

    /**
     * Ids of stub-store rows: the owner that the logged-in user's orders carry, and the two
     * services whose order lines the tests look up.
     */
    private static final String ZHANGSAN = "20000000-0000-0000-0000-000000000001";
    private static final String AIRPORT = "91000000-0000-0000-0000-000000000001";
    private static final String SCHOOL = "91000000-0000-0000-0000-000000000002";

    @Before
    public void resetServer() {
        // The shared server's failures and store edits from an earlier test are undone here.
        CommunityServer.shared().reset();
    }

    @Test
    public void stewardServicesShowByCategoryAndOpenTheirLists() throws Exception {
        ButlerServiceActivity steward = openSteward();
        ListView list = steward.findViewById(R.id.list);
        // Rows show "加载中" until each category's services arrive, so the wait requires the first
        // two rows to have replaced it.
        Screens.waitFor(() -> list.getAdapter().getCount() == 3 && !"加载中".equals(rowText(list, 0, R.id.text1))
                && !"加载中".equals(rowText(list, 1, R.id.text1)));
        assertEquals("接送服务", rowText(list, 0, R.id.item_type));
        assertEquals("学校接送", rowText(list, 0, R.id.text1));
        assertEquals("机场接送", rowText(list, 0, R.id.text2));
        // A category with two services leaves its third tile reading "暂无数据".
        assertEquals("暂无数据", rowText(list, 0, R.id.text3));
        assertEquals("代办服务", rowText(list, 1, R.id.item_type));
        assertEquals("水电维修", rowText(list, 1, R.id.text1));
        // openSteward emptied the cart, so the badge is hidden.
        assertEquals(View.GONE, badge(steward).getVisibility());

        // A service's tile opens its booking; "more" the category's list.
        row(list, 0).findViewById(R.id.image2).performClick();
        ButlerServiceBookActivity book = Screens.open(shadowOf(steward).getNextStartedActivity(),
                ButlerServiceBookActivity.class);
        assertEquals("机场接送", ((TextView) book.findViewById(R.id.shuttle_name)).getText().toString());
        // "More" opens the full list of the category, titled with its name.
        row(list, 1).findViewById(R.id.txt_more).performClick();
        ButlerServiceShuttleActivity services = Screens.open(shadowOf(steward).getNextStartedActivity(),
                ButlerServiceShuttleActivity.class);
        assertEquals("代办服务", ((TextView) services.findViewById(R.id.tv_namebar)).getText().toString());
        ListView rows = services.findViewById(R.id.list_shuttle);
        Screens.waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals("水电维修", rowText(rows, 0, R.id.atv_service_name));
        // Prices read as the price with one decimal followed by "元/次".
        assertEquals("80.0元/次", rowText(rows, 0, R.id.atv_service_price));
        assertEquals("8:00-18:00", rowText(rows, 1, R.id.tv_service_end_date));

        // The class is named by string, so the check holds without importing that screen.
        steward.findViewById(R.id.ib_right_1).performClick();
        assertEquals("com.milevan.bgy.activity.FeedbackActivity",
                shadowOf(steward).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCategoryWithoutServicesSaysSo() throws Exception {
        // Drops the steward services whose TypeId ends in "2", leaving the second category with no
        // services.
        CommunityServer.shared().store().ownerServices.removeIf(s -> s.s("Kind").equals("Steward")
                && s.s("TypeId").endsWith("2"));
        ButlerServiceActivity steward = openSteward();
        ListView list = steward.findViewById(R.id.list);
        Screens.waitFor(() -> list.getAdapter().getCount() == 3);
        row(list, 1).findViewById(R.id.txt_more).performClick();
        ButlerServiceShuttleActivity services = Screens.open(shadowOf(steward).getNextStartedActivity(),
                ButlerServiceShuttleActivity.class);
        // loaderMessage reads the text of the loading controller, which switches to the
        // no-services message.
        Screens.waitFor(() -> "暂无相关服务".equals(ButlerJobsTest.loaderMessage(services.findViewById(R.id.loadingCtroller))));
    }

    @Test
    public void bookingChecksItsDatesAndFillsTheServiceCart() throws Exception {
        ButlerServiceActivity steward = openSteward();
        // Category 0, tile 1 is the airport run, whose booking shows its remark, price and
        // terminal station.
        ButlerServiceBookActivity book = openBooking(steward, 0, 1);
        assertEquals("专车接送往返白云国际机场", ((TextView) book.findViewById(R.id.remark)).getText().toString());
        assertEquals("150.0元/次", ((TextView) book.findViewById(R.id.price)).getText().toString());
        assertEquals("白云国际机场", ((TextView) book.findViewById(R.id.terminal_station_text)).getText().toString());
        // The service's picture is loaded from the site.
        Screens.waitFor(() -> !MemoryCacheUtil.findCachedBitmapsForImageUri(AppConfig.siteBaseUrl + "/img/svc_airport.png",
                ImageLoader.getInstance().getMemoryCache()).isEmpty());

        // The booking checks in order: a start date, then an end date; an end before the start is
        // refused with a toast and the end field stays empty.
        book.findViewById(R.id.ib_right_1).performClick();
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());
        pickDate(book, R.id.list_date, 2025, 6, 10);
        assertEquals("2025-07-10", ((TextView) book.findViewById(R.id.button_date)).getText().toString());
        book.findViewById(R.id.ib_right_1).performClick();
        assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());
        pickDate(book, R.id.list_time, 2025, 6, 9);
        assertEquals("结束日期必须大于开始日期", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) book.findViewById(R.id.button_time)).getText().toString());
        pickDate(book, R.id.list_time, 2025, 6, 12);
        book.findViewById(R.id.ib_right_1).performClick();
        // Idling lets the posted cart write and badge update run before the badges are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", badge(book).getText().toString());
        // The category screen's badge reads the same cart, so it also shows 1.
        assertEquals("1", badge(steward).getText().toString());
        // A second booking of the same service and dates adds to the existing row instead of
        // making a new one.
        book.findViewById(R.id.ib_right_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Booked twice: one row of two.
        book.findViewById(R.id.btn_cart).performClick();
        ServiceCartActivity cart = Screens.open(shadowOf(book).getNextStartedActivity(), ServiceCartActivity.class);
        ListView rows = cart.findViewById(R.id.cart_list);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("机场接送", rowText(rows, 0, R.id.title_text));
        // The row's original_price_text view holds the count, 2; the total is 2 × 150 = 300.
        assertEquals("2", rowText(rows, 0, R.id.original_price_text));
        assertEquals("￥300.00", ((TextView) cart.findViewById(R.id.totalPrice)).getText().toString());
        assertEquals("2", ((TextView) cart.findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void serviceCartEditsCountsAndEmpties() throws Exception {
        ButlerServiceActivity steward = openSteward();
        // The airport run once and the school run once: 150 + 50 = 200, with the school run in the
        // first row.
        book(openBooking(steward, 0, 1));
        book(openBooking(steward, 0, 0));
        ServiceCartActivity cart = openCart(steward);
        ListView rows = cart.findViewById(R.id.cart_list);
        TextView total = cart.findViewById(R.id.totalPrice);
        assertEquals("学校接送", rowText(rows, 0, R.id.title_text));
        assertEquals("￥200.00", total.getText().toString());

        // + twice and − once on the school run, then save: 2 × 50 + 150.
        cart.findViewById(R.id.editButton).performClick();
        assertEquals("清空购物车", ((TextView) cart.findViewById(R.id.checkout)).getText().toString());
        // Two increases take the school run from 1 to 3 (150 + 150 = 300); one decrease brings it
        // to 2 (100 + 150 = 250).
        row(rows, 0).findViewById(R.id.increase_button).performClick();
        row(rows, 0).findViewById(R.id.increase_button).performClick();
        assertEquals("￥300.00", total.getText().toString());
        row(rows, 0).findViewById(R.id.decrease_button).performClick();
        assertEquals("2", rowText(rows, 0, R.id.count_text_3));
        assertEquals("￥250.00", total.getText().toString());
        // Tapping edit again saves; finishing and reopening the cart proves the counts were
        // written to the local cart, with 3 items in all.
        cart.findViewById(R.id.editButton).performClick();
        cart.finish();
        cart = openCart(steward);
        rows = cart.findViewById(R.id.cart_list);
        total = cart.findViewById(R.id.totalPrice);
        assertEquals("2", rowText(rows, 0, R.id.original_price_text));
        assertEquals("￥250.00", total.getText().toString());
        assertEquals("3", ((TextView) cart.findViewById(R.id.count)).getText().toString());

        // + then cancel keeps the saved count; remove takes the row and its amount away.
        cart.findViewById(R.id.editButton).performClick();
        row(rows, 1).findViewById(R.id.increase_button).performClick();
        // editButton1 cancels: the airport run's added unit is dropped and it stays at 1, so the
        // total stays 250.
        cart.findViewById(R.id.editButton1).performClick();
        assertEquals("1", rowText(rows, 1, R.id.original_price_text));
        assertEquals("￥250.00", total.getText().toString());
        cart.findViewById(R.id.editButton).performClick();
        // Removing the school row takes its 100 off, leaving 150, and the category screen's badge
        // drops to 1.
        row(rows, 0).findViewById(R.id.remove_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("￥150.00", total.getText().toString());
        assertEquals("1", badge(steward).getText().toString());
        // Checkout in edit mode clears the whole cart, so the list empties and the badge hides.
        cart.findViewById(R.id.checkout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals(View.GONE, badge(steward).getVisibility());
        // With nothing left, clearing again only shows a toast asking to add goods first.
        cart.findViewById(R.id.editButton).performClick();
        cart.findViewById(R.id.checkout).performClick();
        assertEquals("请先添加商品到购物车", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceCartCountsUnderALocaleWithADecimalComma() throws Exception {
        Locale locale = Locale.getDefault();
        // Germany's decimal comma would break any count or amount parsed through the default
        // locale; the total must still read "￥300.00" after one increase.
        Locale.setDefault(Locale.GERMANY);
        try {
            ButlerServiceActivity steward = openSteward();
            book(openBooking(steward, 0, 1));
            ServiceCartActivity cart = openCart(steward);
            cart.findViewById(R.id.editButton).performClick();
            row(cart.findViewById(R.id.cart_list), 0).findViewById(R.id.increase_button).performClick();
            assertEquals("￥300.00", ((TextView) cart.findViewById(R.id.totalPrice)).getText().toString());
        } finally {
            // The default locale is JVM-wide, so it is put back even if an assertion fails, or
            // later tests would run under it.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void orderingTheServiceCartStoresAnOrderPerLineThenOpensPayment() throws Exception {
        OrderConfirmActivity confirm = confirmAirportAndTwoSchoolRuns();
        // shownText puts each view's text on its own line, so a line's name and its count "(2)"
        // appear on successive lines.
        String lines = shownText(confirm.findViewById(R.id.orderGoods));
        assertTrue(lines, lines.contains("学校接送\n(2)") && lines.contains("机场接送\n(1)"));
        confirm.findViewById(R.id.createOrder).performClick();
        // Without a picked address the order is refused with a toast.
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        pickAddress(confirm);

        // A copy of the server's orders taken before the tap, so new rows can be found by
        // difference.
        List<Row> before = new ArrayList<>(CommunityServer.shared().store().serviceOrders);
        confirm.findViewById(R.id.createOrder).performClick();
        // Orders are sent asynchronously; the screen finishes only once they have all been stored.
        Screens.waitFor(confirm::isFinishing);
        assertEquals("订单创建成功", ShadowToast.getTextOfLatestToast());
        List<Row> added = CommunityServer.shared().store().serviceOrders.stream()
                .filter(o -> !before.contains(o)).collect(Collectors.toList());
        // One order per cart line, not per unit: two lines give two orders.
        assertEquals(2, added.size());
        for (Row o : added) {
            assertEquals(ZHANGSAN, o.s("OwnerId"));
            // Each order's Date holds the booking's start and end in slash form, joined by "-".
            assertEquals("2025/07/10-2025/07/12", o.s("Date"));
            assertTrue(o.s("Address").contains("凤凰城一区3栋1201"));
        }
        Row schoolOrder = added.stream().filter(o -> o.s("ServiceId").equals(SCHOOL)).findFirst().get();
        // The school line carries its count as TotalTime 2 and 2 × 50 = 100 as SubTotal; the
        // airport line carries 150.
        assertEquals("2", schoolOrder.s("TotalTime"));
        assertEquals("100", schoolOrder.s("SubTotal"));
        Row airportOrder = added.stream().filter(o -> o.s("ServiceId").equals(AIRPORT)).findFirst().get();
        assertEquals("150", airportOrder.s("SubTotal"));

        Intent payment = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderPaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The payment screen receives the new order ids as a serializable list; both sides are
        // sorted, since the order of creation is not checked.
        List<?> ids = (List<?>) payment.getSerializableExtra("orderIds");
        assertEquals(added.stream().map(o -> o.s("Id")).sorted().collect(Collectors.toList()),
                ids.stream().map(Object::toString).sorted().collect(Collectors.toList()));
        // The order screen ends with result code 2 for the screen that opened it.
        assertEquals(2, shadowOf(confirm).getResultCode());
    }

    @Test
    public void aLineThatFailsKeepsTheOrderScreenOpen() throws Exception {
        OrderConfirmActivity confirm = confirmAirportAndTwoSchoolRuns();
        pickAddress(confirm);
        List<Row> orders = CommunityServer.shared().store().serviceOrders;
        int before = orders.size();
        // The school run is withdrawn meanwhile: the airport line is stored, the school line fails.
        List<Row> services = CommunityServer.shared().store().ownerServices;
        Row school = services.stream().filter(s -> s.s("Id").equals(SCHOOL)).findFirst().get();
        // With the school service gone from the store, its line is refused by the server while the
        // airport line still goes through.
        services.remove(school);
        confirm.findViewById(R.id.createOrder).performClick();
        // Waits for the one stored order and for the progress dialog to close, which happens once
        // every line has answered.
        Screens.waitFor(() -> orders.size() == before + 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(AIRPORT, orders.get(before).s("ServiceId"));
        assertEquals("订单创建失败，请稍候重试", ShadowToast.getTextOfLatestToast());
        assertTrue(!confirm.isFinishing());
        // A partial failure starts no payment screen.
        assertEquals(null, shadowOf(confirm).getNextStartedActivity());

        // Once the school run is back, a second tap sends only the line that failed.
        services.add(school);
        // Only the failed line is sent again, so the store grows by one more, two in all, and the
        // school order comes last.
        confirm.findViewById(R.id.createOrder).performClick();
        Screens.waitFor(confirm::isFinishing);
        assertEquals(before + 2, orders.size());
        assertEquals(SCHOOL, orders.get(before + 1).s("ServiceId"));
    }

    @Test
    public void serviceOrdersListAndAnUnpaidOneIsPaidFromItsDetail() throws Exception {
        // An unpaid 300 order of another service, added to the stored orders before the list
        // loads.
        Row unpaid = new Row().set("Id", "f4000000-0000-0000-0000-000000000002").set("Number", "FW20240601100000002")
                .set("OwnerId", ZHANGSAN).set("ServiceId", "91000000-0000-0000-0000-000000000006")
                .set("Date", "2024/06/02-2024/06/02").set("TotalTime", 1).set("Price", 300).set("SubTotal", 300)
                .set("Unit", "次").set("Status", "待付款").set("IsPay", false)
                .set("CreateTime", "2024-06-01 10:00:00").set("CreateTimeStr", "2024-06-01 10:00");
        List<Row> all = CommunityServer.shared().store().serviceOrders;
        all.add(unpaid);
        // 21 older orders: the first page shows 20 of the 23, scrolling to the end the rest.
        for (int k = 0; k < 21; k++) {
            // Each id gets the tail 10 + k, giving 21 distinct ids; the numbers run from
            // FW20240100 to FW202401020.
            all.add(new Row().set("Id", "f4000000-0000-0000-0000-1000000000" + (10 + k)).set("Number", "FW2024010" + k)
                    .set("OwnerId", ZHANGSAN).set("ServiceId", AIRPORT).set("TotalTime", 1).set("SubTotal", 150)
                    .set("Status", "已付款").set("IsPay", true).set("CreateTime", String.format("2024-01-%02d 10:00:00", k + 1)));
        }
        MainActivity main = Screens.login("zhangsan", "123456");
        OrderServiceActivity orders = Screens.open(Screens.tile(main, "ServiceOrder"), OrderServiceActivity.class);
        ListView list = orders.findViewById(R.id.list_order_service);
        // Waits for the adapter and for data rows beyond the header.
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        assertEquals(20, list.getAdapter().getCount() - list.getHeaderViewsCount());
        // The unpaid order comes first; the row's views hold, by these ids, the number, the
        // service's name and the status, and row 1 shows its amount as "订单金额:120.0".
        assertEquals("订单号:FW20240601100000002", rowText(list, 0, R.id.order_tilte_view));
        assertEquals("深度保洁", rowText(list, 0, R.id.order_price_view));
        assertEquals("交易状态:待付款", rowText(list, 0, R.id.order_count_view));
        assertEquals("订单金额:120.0", rowText(list, 1, R.id.order_status_view));
        // Coming to rest at the end of the list loads the remaining 3 orders, the last being
        // FW20240100.
        scrollToEnd(list);
        Screens.waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 23);
        assertEquals("订单号:FW20240100", rowText(list, 22, R.id.order_tilte_view));

        OrderServiceInfoActivity detail = openRow(orders, list, 0);
        assertEquals("订单号:FW20240601100000002", ((TextView) detail.findViewById(R.id.order_no)).getText().toString());
        assertEquals("300.0", ((TextView) detail.findViewById(R.id.total_amount)).getText().toString());
        detail.findViewById(R.id.btn_action).performClick();
        // The detail starts payment for a result; the intent is kept so that result can be
        // delivered back to the detail.
        Intent payIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        OrderPaymentActivity pay = Screens.open(payIntent, OrderPaymentActivity.class);
        ((TextView) pay.findViewById(R.id.pwd_edit)).setText("888888");
        pay.findViewById(R.id.ib_right_1).performClick();
        Screens.waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Paying marks the order paid on the server and takes the amount from the user's stored
        // balance.
        assertTrue(unpaid.b("IsPay"));
        assertEquals("700", CommunityServer.shared().store().user("zhangsan").s("Balance"));

        // The payment's result closes the detail, and the list reloads with the order paid.
        shadowOf(detail).receiveResult(payIntent, shadowOf(pay).getResultCode(), null);
        assertTrue(detail.isFinishing());
        shadowOf(orders).receiveResult(new Intent(orders, detail.getClass()), shadowOf(detail).getResultCode(), null);
        Screens.waitFor(() -> rowText(list, 0, R.id.order_count_view).equals("交易状态:已付款"));
        OrderServiceInfoActivity paid = openRow(orders, list, 0);
        assertEquals("订单号:FW20240601100000002", ((TextView) paid.findViewById(R.id.order_no)).getText().toString());
        // A paid order's detail hides its action button.
        assertEquals(View.GONE, paid.findViewById(R.id.btn_action).getVisibility());
    }

    @Test
    public void aUserWithoutServiceOrdersIsToldSo() throws Exception {
        OrderServiceActivity orders = Screens.open(Screens.tile(Screens.login("lisi", "654321"), "ServiceOrder"),
                OrderServiceActivity.class);
        // This user has no service orders, so the list's loader shows the empty message.
        Screens.waitFor(() -> "暂无订购服务".equals(ButlerJobsTest.loaderMessage(orders.findViewById(R.id.load_frame))));
    }

    // ---- helpers ----

    /** Books the airport run once and the school run twice, and opens the cart's order screen. */
    private static OrderConfirmActivity confirmAirportAndTwoSchoolRuns() throws Exception {
        ButlerServiceActivity steward = openSteward();
        book(openBooking(steward, 0, 1));
        ButlerServiceBookActivity school = openBooking(steward, 0, 0);
        book(school);
        book(school);
        ServiceCartActivity cart = openCart(steward);
        // Checkout outside edit mode opens the order screen for the cart's lines.
        cart.findViewById(R.id.checkout).performClick();
        return Screens.open(shadowOf(cart).getNextStartedActivity(), OrderConfirmActivity.class);
    }

    /** Picks the user's first delivery address through the address screen that the order opens. */
    private static void pickAddress(OrderConfirmActivity confirm) {
        // The address row opens the address pick screen.
        confirm.findViewById(R.id.tv_are_you_ready).performClick();
        Intent pickIntent = shadowOf(confirm).getNextStartedActivity();
        SelectOrderContactActivity pick = Screens.open(pickIntent, SelectOrderContactActivity.class);
        ListView addresses = pick.findViewById(R.id.list);
        Screens.waitFor(() -> addresses.getAdapter() != null && addresses.getAdapter().getCount() > 0);
        row(addresses, 0).performClick();
        // Hands the pick screen's result code to the order screen, with no data intent.
        shadowOf(confirm).receiveResult(pickIntent, shadowOf(pick).getResultCode(), null);
    }

    /** Drags the list slowly to its end, so that it comes to rest there. */
    private static void scrollToEnd(ListView list) {
        // Jumps near the end, then drags slowly: six moves of 20 px one second apart and a release
        // 120 px up, too slow to fling, so the list rests at its end and asks for the next page.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        float y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int step = 1; step <= 6; step++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 * step, MotionEvent.ACTION_MOVE, 100, y - 20 * step, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 7000, MotionEvent.ACTION_UP, 100, y - 120, 0));
    }

    /** Taps the list's row (after its header) and opens the detail screen that it starts. */
    private static OrderServiceInfoActivity openRow(Activity screen, ListView list, int position) {
        // Data positions are shifted past the header rows, as performItemClick expects adapter
        // positions.
        int at = position + list.getHeaderViewsCount();
        list.performItemClick(row(list, position), at, list.getItemIdAtPosition(at));
        return Screens.open(shadowOf(screen).getNextStartedActivityForResult().intent, OrderServiceInfoActivity.class);
    }

    /** Logs in as zhangsan with an empty service cart and no address picked, and taps "Steward". */
    private static ButlerServiceActivity openSteward() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        // The local cart and saved address survive between tests, so both are cleared before the
        // screen opens.
        emptyServiceCart(main);
        AddressDbHelper.getInstance(main).deleteAddress();
        return Screens.open(Screens.tile(main, "Steward"), ButlerServiceActivity.class);
    }

    /** The app's local data outlives a test: the cart rows of an earlier one are removed. */
    static void emptyServiceCart(Activity screen) {
        CartDbHelper cart = CartDbHelper.getInstance(screen);
        for (CartItem row : cart.listItems())
            cart.removeItem(row);
    }

    /** Opens the booking of a service shown on the steward screen: category row, tile 0-2. */
    private static ButlerServiceBookActivity openBooking(ButlerServiceActivity steward, int category, int tile) {
        ListView list = steward.findViewById(R.id.list);
        // Waits until the row after this category exists and this row no longer shows the loading
        // text.
        Screens.waitFor(() -> list.getAdapter().getCount() > category + 1
                && !"加载中".equals(rowText(list, category, R.id.text1)));
        int[] tiles = { R.id.image1, R.id.image2, R.id.image3 };
        row(list, category).findViewById(tiles[tile]).performClick();
        return Screens.open(shadowOf(steward).getNextStartedActivity(), ButlerServiceBookActivity.class);
    }

    /** Books the service from 2025-07-10 to 2025-07-12. */
    private static void book(ButlerServiceBookActivity book) {
        // The month passed is zero-based, as DatePickerDialog.updateDate takes it; index 6 is the
        // seventh month.
        pickDate(book, R.id.list_date, 2025, 6, 10);
        pickDate(book, R.id.list_time, 2025, 6, 12);
        book.findViewById(R.id.ib_right_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ServiceCartActivity openCart(ButlerServiceActivity steward) {
        steward.findViewById(R.id.btn_cart).performClick();
        return Screens.open(shadowOf(steward).getNextStartedActivity(), ServiceCartActivity.class);
    }

    /** Taps the date row and sets the date in the picker it opens (month from 0). */
    static void pickDate(Activity book, int row, int year, int month, int day) {
        book.findViewById(row).performClick();
        // The tap must have opened a date picker, which is now the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Confirming with the positive button fires the screen's date listener; idling runs the
        // work it posts.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The badge that BadgeView puts beside its target view. */
    static TextView badge(Activity screen, int target) {
        // BadgeView wraps the target in a new parent and places the badge as that parent's second
        // child.
        return (TextView) ((ViewGroup) screen.findViewById(target).getParent()).getChildAt(1);
    }

    private static TextView badge(Activity screen) {
        return badge(screen, R.id.cart_button);
    }

    /** The texts that a view and its visible children show, one a line. */
    static String shownText(View view) {
        // Only the view's own visibility is checked, not its ancestors', and an INVISIBLE view
        // counts as hidden.
        if (view.getVisibility() != View.VISIBLE)
            return "";
        if (view instanceof TextView)
            return ((TextView) view).getText() + "\n";
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                text.append(shownText(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }

    /** A row of the list's data (after any header), as the list's adapter binds it. */
    static View row(ListView list, int position) {
        // getView with no convertView builds a fresh row bound to the data, so rows off screen can
        // be read too, and clicks on it reach the listeners that the adapter attached.
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
