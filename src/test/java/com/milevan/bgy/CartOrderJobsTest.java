package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milevan.bgy.activity.ButlerServiceActivity;
import com.milevan.bgy.activity.GoodsInfoActivity;
import com.milevan.bgy.activity.MainActivity;
import com.milevan.bgy.activity.OrderConfirmActivity;
import com.milevan.bgy.activity.OrderPaymentActivity;
import com.milevan.bgy.activity.OrderShoppingActivity;
import com.milevan.bgy.activity.OrderShoppingInfoActivity;
import com.milevan.bgy.activity.SelectOrderContactActivity;
import com.milevan.bgy.activity.ServiceCartActivity;
import com.milevan.bgy.activity.ServiceCenterActivity;
import com.milevan.bgy.activity.ShoppingCartActivity;
import com.milevan.bgy.activity.ShoppingCenterActivity;
import com.milevan.bgy.bean.Attachment;
import com.milevan.bgy.bean.CartItem;
import com.milevan.bgy.cart.AddressDbHelper;
import com.milevan.bgy.cart.CartDbHelper;
import com.milevan.bgy.cart.ShoppingCartDatabase;
import com.milevan.bgy.goods.model.Service;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.CommunityServer;
import stubserver.Store;

/**
 * The shopping cart, placing a goods order, the order list and detail, and paying.
 */
@RunWith(AppTestRunner.class)
public class CartOrderJobsTest {

    /**
     * Ids of the cola, the detergent and the airport service, which the tests look up in the local
     * cart tables and compare with stored order lines.
     */
    static final String COLA = "60000000-0000-0000-0000-000000000001";
    static final String DETERGENT = "60000000-0000-0000-0000-000000000004";
    static final String AIRPORT = "91000000-0000-0000-0000-000000000001";

    /**
     * Tests read and edit the server's tables through this field, both to set up cases and to
     * check what the app sent.
     */
    private final Store store = CommunityServer.shared().store();

    @Before
    public void resetServer() {
        // Each test leaves orders, users and payments changed on the shared server, so the reset
        // restores them before the next test.
        CommunityServer.shared().reset();
    }

    @Test
    public void cartEditsCountsSavesOrCancelsAndRemovesRows() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        // Two colas and one detergent give a total of 42.90. With one cola at 15.00, as the +1
        // step below shows, one detergent costs 12.90.
        ShoppingCartActivity cart = openCart(main, "食品饮料", "可口可乐330ml×6罐", 2, "日用百货", "立白洗洁精1kg", 1);
        ListView list = cart.findViewById(R.id.cart_list);
        assertEquals("￥42.90", text(cart, R.id.txt_pay_amount));

        // − and + change the edited count; back leaves edit mode and restores the saved count.
        cart.findViewById(R.id.btnHome).performClick();
        // The count buttons show only in edit mode, which the btnHome tap above turned on.
        View cola = row(list, "可口可乐330ml×6罐");
        assertTrue(cola.findViewById(R.id.increase_button).isShown());
        // One more cola raises the edited count to 3 and the total by 15.00, to 57.90.
        cola.findViewById(R.id.increase_button).performClick();
        assertEquals("3", text(row(list, "可口可乐330ml×6罐"), R.id.count_text_3));
        assertEquals("￥57.90", text(cart, R.id.txt_pay_amount));
        // Back drops the edit: the total returns to 42.90 and the cart database still holds 2
        // colas, so edits reach the database only on save.
        cart.findViewById(R.id.btnBack).performClick();
        assertEquals("￥42.90", text(cart, R.id.txt_pay_amount));
        assertEquals(2, ShoppingCartDatabase.getInstance(cart).getGoodCount(COLA, null, null));

        // Saving keeps the lowered count; the count never goes below 1.
        cart.findViewById(R.id.btnHome).performClick();
        // Two taps on minus from 2 stop at 1, giving 15.00 + 12.90 = 27.90; the second btnHome tap
        // saves, after which the database holds 1.
        row(list, "可口可乐330ml×6罐").findViewById(R.id.decrease_button).performClick();
        row(list, "可口可乐330ml×6罐").findViewById(R.id.decrease_button).performClick();
        assertEquals("￥27.90", text(cart, R.id.txt_pay_amount));
        cart.findViewById(R.id.btnHome).performClick();
        assertEquals(1, ShoppingCartDatabase.getInstance(cart).getGoodCount(COLA, null, null));
        // Outside edit mode, the bottom button is the checkout button again.
        assertEquals("去结算", text(cart, R.id.btn_checkout));

        // Remove takes one row out of the cart table; "清空购物车" the rest.
        cart.findViewById(R.id.btnHome).performClick();
        // Removing the detergent leaves only the cola at 15.00 and deletes the detergent's row
        // from the cart table at once.
        row(list, "立白洗洁精1kg").findViewById(R.id.remove_button).performClick();
        assertEquals("￥15.00", text(cart, R.id.txt_pay_amount));
        assertEquals(0, ShoppingCartDatabase.getInstance(cart).getGoodCount(DETERGENT, null, null));
        // In edit mode, the bottom button empties the whole cart instead of checking out.
        cart.findViewById(R.id.btn_checkout).performClick();
        assertEquals(0, ShoppingCartDatabase.getInstance(cart).getTotalCount());
        assertEquals(0, list.getAdapter().getCount());
        // Once out of edit mode, checkout on an empty cart only shows a toast and starts no
        // screen.
        cart.findViewById(R.id.btnHome).performClick();
        cart.findViewById(R.id.btn_checkout).performClick();
        assertEquals("请先添加商品到购物车", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void placingAnOrderStoresItWithItsAddressAndOpensTheOrderList() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        // Deleting the locally kept address makes the confirm screen start with no receiver, so
        // the first order attempt is refused.
        AddressDbHelper.getInstance(main).deleteAddress();
        ShoppingCartActivity cart = openCart(main, "食品饮料", "可口可乐330ml×6罐", 2);
        cart.findViewById(R.id.btn_checkout).performClick();
        OrderConfirmActivity left = Screens.open(shadowOf(cart).getNextStartedActivity(), OrderConfirmActivity.class);
        // The first confirm screen is left with its back button to check that it finishes. The
        // second checkout opens a fresh one, and its intent is kept for the result hand-back.
        left.findViewById(R.id.ib_left).performClick();
        assertTrue(left.isFinishing());
        cart.findViewById(R.id.btn_checkout).performClick();
        Intent toConfirm = shadowOf(cart).getNextStartedActivity();
        OrderConfirmActivity confirm = Screens.open(toConfirm, OrderConfirmActivity.class);
        // Two colas at 15.00 each give the count (2) and the total 30.00.
        assertEquals("(2)", text(confirm, R.id.tv_goodsAmount));
        assertEquals("￥30.00", text(confirm, R.id.tv_total_cost));

        // Without an address the order is refused; the prompt picks one from the address list.
        confirm.findViewById(R.id.createOrder).performClick();
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        // After the pick, the name and address come from the server's address entry chosen in the
        // list.
        pickAddress(confirm);
        assertEquals("张三", text(confirm, R.id.tv_nameText));
        assertEquals("凤凰城一区3栋1201", text(confirm, R.id.tv_detailedAddress));

        ((TextView) confirm.findViewById(R.id.et_remark)).setText("请放门口");
        confirm.findViewById(R.id.createOrder).performClick();
        // latestDialog skips the progress dialog shown during the server call, so the wait ends on
        // the result dialog.
        AlertDialog done = latestDialog();
        assertEquals("下单成功", shadowOf(done).getMessage().toString());
        assertNoProgressShown();
        // The order just placed is the last row of the orders table. Its address joins the name,
        // the phone, and the region plus address with " - ", and its line holds the cola with
        // count 2.
        Store.Row order = store.orders.get(store.orders.size() - 1);
        assertEquals("30", order.s("SubTotal"));
        assertEquals("张三 - 13800000001 - 广东省凤凰城一区3栋1201", order.s("Address"));
        assertEquals("请放门口", order.s("Remark"));
        Store.Row line = store.orderItems.get(store.orderItems.size() - 1);
        assertEquals(COLA, line.s("GoodsId"));
        assertEquals("2", line.s("Count"));

        // "查看订单": the cart is emptied and the order list shows the new order first.
        done.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Delivering confirm's result to the cart empties the cart and starts the order list,
        // which is checked next.
        returnResult(confirm, cart, toConfirm);
        assertEquals(0, ShoppingCartDatabase.getInstance(cart).getTotalCount());
        OrderShoppingActivity orders = Screens.open(shadowOf(cart).getNextStartedActivity(), OrderShoppingActivity.class);
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.list_order_service)).getRefreshableView();
        // Two rows show: the new order and the one the server already had, with the new one first.
        Screens.waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("订单号:" + order.s("Number"), text(first, R.id.order_tilte_view));
        assertEquals("订单金额:30.00", text(first, R.id.order_status_view));
        assertEquals("交易状态:待付款", text(first, R.id.order_count_view));
    }

    @Test
    public void orderListPagesOnPullUpAndRetriesAfterAFailedLoad() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        // Six extra orders on consecutive days, the sixth being the newest; with the order already
        // stored, that makes seven.
        for (int i = 1; i <= 6; i++)
            addOrder("DD2024060100000" + i, "2024-06-0" + i + " 10:00:00");
        // Taking the user out of the server's user table makes the order load fail and show the
        // retry message; the row is put back before the tap.
        Store.Row zhangsan = store.user("zhangsan");
        store.users.remove(zhangsan);
        ServiceCenterActivity centre = serviceCentre(main);
        centre.findViewById(R.id.orders).performClick();
        OrderShoppingActivity orders = Screens.open(shadowOf(centre).getNextStartedActivity(), OrderShoppingActivity.class);
        View failed = orders.findViewById(R.id.layout_loadingfail);
        Screens.waitFor(failed::isShown);
        assertEquals("读取数据失败，请点击重试", text(orders, R.id.tvw_failmsg));

        // A tap on the message loads the first page again: six orders, newest first.
        store.users.add(zhangsan);
        failed.performClick();
        PullToRefreshListView pull = orders.findViewById(R.id.list_order_service);
        ListView list = pull.getRefreshableView();
        // The first load shows six of the seven orders, newest first. Pulling up loads the
        // seventh, the older stored order, whose number the adapter item keeps in statusText.
        Screens.waitFor(() -> list.getAdapter().getCount() == 6);
        assertEquals("订单号:DD20240601000006", text(list.getChildAt(0), R.id.order_tilte_view));
        pull(pull);
        Screens.waitFor(() -> list.getAdapter().getCount() == 7);
        assertEquals("DD20240501093000001", ((Service) list.getAdapter().getItem(6)).statusText);
    }

    @Test
    public void orderDetailConfirmsReceiptAndCancelsAndTheListFollows() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        // A creation time far ahead makes this order the newest, so it takes row 0 and the stored
        // shipped order takes row 1. It still awaits payment, so it can be cancelled.
        Store.Row fresh = addOrder("DD20240601000001", "2099-01-01 10:00:00");
        ServiceCenterActivity centre = serviceCentre(main);
        centre.findViewById(R.id.orders).performClick();
        OrderShoppingActivity orders = Screens.open(shadowOf(centre).getNextStartedActivity(), OrderShoppingActivity.class);
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.list_order_service)).getRefreshableView();
        Screens.waitFor(() -> list.getChildCount() == 2);

        // The shipped order: "确认收货？" → the server marks it received, the detail and the list say so.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent toShipped = shadowOf(orders).getNextStartedActivity();
        OrderShoppingInfoActivity shipped = Screens.open(toShipped, OrderShoppingInfoActivity.class);
        assertEquals("交易状态:已发货", text(shipped, R.id.status_view));
        shipped.findViewById(R.id.confirm_button).performClick();
        AlertDialog receipt = latestDialog();
        assertEquals("确认收货？", shadowOf(receipt).getMessage().toString());
        // Confirming sends the receipt to the server. The wait ends when the detail shows the
        // completed status, and the first stored order then has IsReceipt set.
        receipt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> text(shipped, R.id.status_view).equals("交易状态:已完成"));
        assertNoProgressShown();
        assertTrue(store.orders.get(0).b("IsReceipt"));
        shipped.findViewById(R.id.ib_left).performClick();
        // Handing back the detail's result makes the list show row 1 with the completed status.
        returnResult(shipped, orders, toShipped);
        assertEquals("交易状态:已完成", text(list.getChildAt(1), R.id.order_count_view));

        // The new order: "确认取消订单？" → cancelled on the server, and its row leaves the list.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent toFresh = shadowOf(orders).getNextStartedActivity();
        OrderShoppingInfoActivity detail = Screens.open(toFresh, OrderShoppingInfoActivity.class);
        detail.findViewById(R.id.cancel_button).performClick();
        AlertDialog cancel = latestDialog();
        assertEquals("确认取消订单？", shadowOf(cancel).getMessage().toString());
        // Confirming the cancel marks the order cancelled on the server and finishes the detail
        // with a toast; its result removes the row, leaving one.
        cancel.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(detail::isFinishing);
        assertEquals("已成功取消订单", ShadowToast.getTextOfLatestToast());
        assertNoProgressShown();
        assertEquals("已取消", fresh.s("Status"));
        returnResult(detail, orders, toFresh);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void orderListRowButtonsConfirmReceiptAndCancel() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        Store.Row fresh = addOrder("DD20240601000001", "2099-01-01 10:00:00");
        ServiceCenterActivity centre = serviceCentre(main);
        centre.findViewById(R.id.orders).performClick();
        OrderShoppingActivity orders = Screens.open(shadowOf(centre).getNextStartedActivity(), OrderShoppingActivity.class);
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.list_order_service)).getRefreshableView();
        Screens.waitFor(() -> list.getChildCount() == 2);

        // The same two actions as in the detail, here from the buttons inside each row; on the
        // shipped row, the pay button confirms receipt.
        list.getChildAt(1).findViewById(R.id.order_pay_button).performClick();
        AlertDialog receipt = latestDialog();
        assertEquals("确认收货？", shadowOf(receipt).getMessage().toString());
        receipt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The row is looked up by its order number each time the wait checks, not by position.
        Screens.waitFor(() -> text(row(list, "订单号:DD20240501093000001"), R.id.order_count_view).equals("交易状态:已完成"));
        assertTrue(store.orders.get(0).b("IsReceipt"));

        // The cancel button of the new order's row cancels it, and the list then drops that row.
        list.getChildAt(0).findViewById(R.id.order_cancel_button).performClick();
        AlertDialog cancel = latestDialog();
        assertEquals("确认取消订单？", shadowOf(cancel).getMessage().toString());
        cancel.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("已成功取消订单", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", fresh.s("Status"));
        assertNoProgressShown();
    }

    @Test
    public void paymentChecksThePayPasswordAndTakesTheTotalFromTheBalance() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        AddressDbHelper.getInstance(main).deleteAddress();
        // The steward tile opens the service screen. Its local service cart is emptied first, so
        // only the two airport runs added below count.
        ButlerServiceActivity steward = Screens.open(Screens.tile(main, "Steward"), ButlerServiceActivity.class);
        // Two airport runs in the service cart, put there as the booking screen does.
        CartDbHelper.getInstance(steward).listItems().forEach(i -> CartDbHelper.getInstance(steward).removeItem(i));
        CartItem airport = new CartItem();
        airport.goodId = AIRPORT;
        airport.goodName = "机场接送";
        Attachment price = new Attachment();
        // The price attachment's size holds the unit price: 150 × 2 = 300, the order subtotal
        // checked below.
        price.size = 150;
        airport.prices.add(price);
        airport.serviceDate = "2099-06-01";
        airport.serviceTime = "08:00";
        CartDbHelper.getInstance(steward).addItem(airport, 2);
        steward.findViewById(R.id.btn_cart).performClick();
        ServiceCartActivity cart = Screens.open(shadowOf(steward).getNextStartedActivity(), ServiceCartActivity.class);
        cart.findViewById(R.id.checkout).performClick();
        OrderConfirmActivity confirm = Screens.open(shadowOf(cart).getNextStartedActivity(), OrderConfirmActivity.class);
        pickAddress(confirm);
        // For a service cart, creating the order starts the payment screen only after the server
        // call, so the test waits for that start.
        confirm.findViewById(R.id.createOrder).performClick();
        Screens.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        OrderPaymentActivity pay = Screens.open(shadowOf(confirm).getNextStartedActivity(), OrderPaymentActivity.class);
        Store.Row order = store.serviceOrders.get(store.serviceOrders.size() - 1);
        assertEquals("300", order.s("SubTotal"));
        assertEquals("300.00", text(pay, R.id.order_total));

        // No password, then a wrong one: nothing is paid.
        View confirmButton = pay.findViewById(R.id.ib_right_1);
        // An empty password is refused with a toast, and nothing is paid.
        confirmButton.performClick();
        assertEquals("支付密码不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) pay.findViewById(R.id.pwd_edit)).setText("123456");
        confirmButton.performClick();
        Screens.waitFor(() -> "支付失败,请稍候重试".equals(ShadowToast.getTextOfLatestToast()) && !progressShown());
        assertFalse(order.b("IsPay"));
        assertEquals("1000", store.user("zhangsan").s("Balance"));

        // The right pay password pays the order from the balance.
        ((TextView) pay.findViewById(R.id.pwd_edit)).setText("888888");
        confirmButton.performClick();
        Screens.waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(order.b("IsPay"));
        assertEquals("700", store.user("zhangsan").s("Balance"));
        assertEquals(2, shadowOf(pay).getResultCode());
    }

    // ---- helpers ----

    /** An order of zhangsan for a cola, placed and not yet shipped, as the server keeps one. */
    private Store.Row addOrder(String number, String created) {
        // The id takes the last twelve characters of the number as its last group, so each
        // 16-character number used here gives its own id.
        String id = "f1000000-0000-0000-0000-" + number.substring(number.length() - 12);
        Store.Row order = new Store.Row().set("Id", id).set("Number", number)
                .set("OwnerId", store.user("zhangsan").s("Id")).set("Owner", "张三").set("SubTotal", "15")
                .set("GoodsList", "可口可乐330ml×6罐").set("Status", "待付款").set("OrderStatus", 1)
                .set("IsPay", false).set("IsDelivery", false).set("IsReceipt", false).set("CreateTime", created);
        store.orders.add(order);
        // The order's one line is a single cola at 15, matching SubTotal. Replacing "f1" with "f6"
        // gives the line an id of its own, since the rest of the id is digits and hyphens.
        store.orderItems.add(new Store.Row().set("Id", id.replace("f1", "f6")).set("OrderId", id)
                .set("GoodsId", COLA).set("Count", 1).set("Price", 15).set("Sum", 15));
        return order;
    }

    /** Taps the order's address prompt and the user's first address in the list it opens. */
    private static void pickAddress(OrderConfirmActivity confirm) {
        // The prompt opens the address list, where this user has exactly one address, as the wait
        // below requires.
        confirm.findViewById(R.id.tv_are_you_ready).performClick();
        Intent toSelect = shadowOf(confirm).getNextStartedActivity();
        SelectOrderContactActivity select = Screens.open(toSelect, SelectOrderContactActivity.class);
        ListView addresses = select.findViewById(R.id.list);
        Screens.waitFor(() -> addresses.getChildCount() == 1);
        // Tapping the address finishes the list screen with the choice as its result, which
        // returnResult passes back to confirm.
        addresses.getChildAt(0).performClick();
        returnResult(select, confirm, toSelect);
    }

    /** Pulls the list up at its bottom, past the refresh threshold. */
    private static void pull(PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        // Selecting the last item puts the list at its bottom, where a pull up loads the next
        // page; the idle lets the scroll settle.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Ten moves of 60 pixels upward from the middle make 600 in all. With a height of 800, the
        // touch goes from 400 through 340, 280 and so on to -200, where it is released.
        float from = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int step = 1; step <= 10; step++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100,
                    from - 60 * step, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, from - 600, 0));
    }

    // ---- helpers shared by the job tests of this area ----

    /**
     * Empties the cart, adds the goods (category row, name, count, ...) through their detail
     * screens as a user does, and opens the cart from the shop.
     */
    static ShoppingCartActivity openCart(MainActivity main, Object... goods) {
        // goods holds triples of category row title, goods name and count, so a count of 2 taps
        // add twice. A length that is not a multiple of three fails on the index, and a wrong type
        // fails on the cast.
        ShoppingCenterActivity shop = Screens.open(Screens.tile(main, "Supermarket"), ShoppingCenterActivity.class);
        // Clearing first makes the counts exactly those asked for, whatever earlier tests left in
        // the local database.
        ShoppingCartDatabase.getInstance(shop).clearCart();
        for (int k = 0; k < goods.length; k += 3) {
            GoodsInfoActivity info = openGoods(shop, (String) goods[k], (String) goods[k + 1]);
            for (int i = 0; i < (Integer) goods[k + 2]; i++)
                info.findViewById(R.id.activity_product_info_tv_btn_add_cart).performClick();
            // The toast is checked once per goods, after its last tap.
            assertEquals("已成功加入到购物车中", ShadowToast.getTextOfLatestToast());
        }
        shop.findViewById(R.id.cart_shopping).performClick();
        return Screens.open(shadowOf(shop).getNextStartedActivity(), ShoppingCartActivity.class);
    }

    /** Taps the goods in the shop's row of the category and opens its detail. */
    private static GoodsInfoActivity openGoods(ShoppingCenterActivity shop, String category, String name) {
        ListView list = shop.findViewById(R.id.list);
        // Waits until the shop list has loaded and shows the name somewhere, then scans its rows.
        Screens.waitFor(() -> texts(list).contains(name));
        // Each shop row shows up to three goods; slot i pairs the name field names[i] with the
        // tappable icon icons[i].
        int[] icons = { R.id.left_icon, R.id.right_icon1, R.id.right_icon2 };
        int[] names = { R.id.right_text1, R.id.right_text2, R.id.right_text3 };
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.left_title);
            // Only rows whose title is the category are searched, and rows without a title field
            // are skipped. If nothing matches, no screen starts and the wait below does not
            // succeed.
            for (int slot = 0; title != null && category.contentEquals(title.getText()) && slot < 3; slot++)
                if (name.contentEquals(((TextView) row.findViewById(names[slot])).getText()))
                    row.findViewById(icons[slot]).performClick();
        }
        Screens.waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        return Screens.open(shadowOf(shop).getNextStartedActivity(), GoodsInfoActivity.class);
    }

    /** Opens the drawer of the home screen and taps its shortcut to the service centre. */
    static ServiceCenterActivity serviceCentre(MainActivity main) {
        main.findViewById(R.id.btnSlide_hand).performClick();
        // Idling half a second lets the drawer's timed opening run before its shortcut is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        main.findViewById(R.id.btnServiceCenter).performClick();
        return Screens.open(shadowOf(main).getNextStartedActivity(), ServiceCenterActivity.class);
    }

    /** Hands the result that the finished screen set to the screen that started it. */
    static void returnResult(Activity finished, Activity caller, Intent request) {
        // Idles first so the finish the tap posted has run. receiveResult then calls the caller's
        // onActivityResult with the code and intent the finished screen set.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("screen not finished", finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        Screens.waitFor(() -> true);
    }

    /** The shown row of the list whose title is the text. */
    static View row(ListView list, String title) {
        // Searches only children currently laid out, after idling so pending layout has run. A row
        // scrolled out of view is not found, and the error lists the texts that are shown.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(title))
                return list.getChildAt(i);
        throw new AssertionError("no row " + title + " in " + texts(list));
    }

    /** Waits for the latest dialog that is not a progress dialog. */
    static AlertDialog latestDialog() {
        // During a server call, the latest dialog is its progress dialog; waiting past it returns
        // the result or question dialog.
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void assertNoProgressShown() {
        assertFalse("progress dialog still shown", progressShown());
    }

    static boolean progressShown() {
        // A progress dialog counts only while it is still showing.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof ProgressDialog && d.isShowing())
                return true;
        return false;
    }

    static String text(Activity activity, int id) {
        // Both overloads cast the view to TextView, so a wrong id fails with a cast or
        // null-pointer error rather than an assertion.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Collects texts depth-first in child order. isShown requires every ancestor to be
        // visible, so texts inside a hidden group are left out, and a TextView that is not shown
        // adds nothing.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
