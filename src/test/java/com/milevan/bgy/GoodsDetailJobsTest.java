/*
 * Drives the goods detail screen end to end against the shared stub server. Each test starts with
 * openGoods, which logs in, opens a shop, empties the cart and taps the goods' icon. The test then
 * taps through the detail, its popups and its dialogs. It checks toasts, shown texts, the cart
 * database and the server store. Gestures on the image viewer are replayed as raw MotionEvents by
 * doubleTap and drag, and pager pages are found by their left edge. Every openGoods call sets the
 * shop field, so a badge check on it refers to the last shop opened.
 */
package com.milevan.bgy;

import static com.milevan.bgy.ShopJobsTest.texts;
import static com.milevan.bgy.ShopJobsTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.calnenix.android.imageviewer.R$id;
import com.calnenix.android.imageviewer.activity.ImageViewerActivity;
import com.calnenix.android.imageviewer.component.EnlargeImageView;
import com.milevan.bgy.activity.GoodsEvaluateActivity;
import com.milevan.bgy.activity.GoodsInfoActivity;
import com.milevan.bgy.activity.GoodsIntroActivity;
import com.milevan.bgy.activity.GoodsQuestionsActivity;
import com.milevan.bgy.activity.MainActivity;
import com.milevan.bgy.activity.ShoppingCenterActivity;
import com.milevan.bgy.cart.ShoppingCartDatabase;
import com.milevan.bgy.goods.model.Product;
import com.milevan.bgy.ui.component.BadgeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.CommunityServer;
import stubserver.Store.Row;

/**
 * The goods detail and what it leads to: photos, introduction, reviews and questions, the SKU
 * picker, the service period, add to cart and favourite.
 */
@RunWith(AppTestRunner.class)
public class GoodsDetailJobsTest {

    /**
     * Id of the goods row counted among the server's favourites; each favourite row's IdGoods is
     * compared with it.
     */
    private static final String COLA = "60000000-0000-0000-0000-000000000001";
    /**
     * ICONS and NAMES are parallel: slot i of a category row shows its name in NAMES[i] and its
     * tappable icon in ICONS[i], so their orders must stay matched.
     */
    private static final int[] ICONS = {R.id.left_icon, R.id.right_icon1, R.id.right_icon2};
    private static final int[] NAMES = {R.id.right_text1, R.id.right_text2, R.id.right_text3};

    /** The shopping centre the goods were opened from, whose badge follows the cart too. */
    private ShoppingCenterActivity shop;

    /**
     * The stub server is a process-wide singleton that keeps failures, drops and store edits made
     * by earlier tests, so it is reset before each one.
     */
    @Before
    public void resetServer() {
        CommunityServer.shared().reset();
    }

    @Test
    public void goodsDetailShowsTheGoodsOfTheTappedIcon() throws Exception {
        GoodsInfoActivity cola = openGoods("Supermarket", "食品饮料", "可口可乐330ml×6罐");
        // The whole window's texts are compared in order, so any added, removed or moved label
        // changes this list.
        assertEquals(List.of("商品详情", "可口可乐330ml×6罐", "商品编号:SP0001", "￥15.00 / 组", "库存:120", "商品介绍",
                "商品评价: (2)", "商品咨询: (1)", "加入购物车"), texts(cola.getWindow().getDecorView()));
        // Goods with one picture fill the gallery with a single item; the towel below has two.
        assertEquals(4.5f, ((RatingBar) cola.findViewById(R.id.goods_comment_rating)).getRating(), 0.01f);
        assertEquals(1, ((Gallery) cola.findViewById(R.id.goods_images)).getAdapter().getCount());

        GoodsInfoActivity towel = openGoods("Supermarket", "日用百货", "纯棉浴巾");
        // Goods with SKU tiers also show the 选择规格 row, which the cola's list above lacks.
        assertTrue(texts(towel.getWindow().getDecorView()).containsAll(List.of("￥39.00 / 条", "材质:纯棉", "选择规格")));
        assertEquals(2, ((Gallery) towel.findViewById(R.id.goods_images)).getAdapter().getCount());
        // The title bar's left button closes the detail.
        towel.findViewById(R.id.ib_left).performClick();
        assertTrue(towel.isFinishing());
    }

    @Test
    public void goodsOfAnAdvertLoadByTheirIdAndRetryAfterAFailure() throws Exception {
        // Only the goods-by-id call fails, so login and the home screen load normally and only the
        // advert's goods hit the failure.
        CommunityServer.shared().fail("GoodsService/GetGoodsDtoById");
        MainActivity main = Screens.login("zhangsan", "123456");
        ViewPager adverts = main.findViewById(R.id.advertise_view).findViewById(R.id.advertise_pager);
        // The carousel lays out its pages only after the adverts arrive; until then visiblePage
        // finds no child at the scroll offset.
        Screens.waitFor(() -> visiblePage(adverts) != null);
        visiblePage(adverts).performClick();
        GoodsInfoActivity info = Screens.open(shadowOf(main).getNextStartedActivity(), GoodsInfoActivity.class);
        waitShown(() -> texts(info.findViewById(R.id.goods_info_loading)).contains("读取数据失败，请点击重试"));

        // With the failure lifted, a tap on the retry layout must request the goods again and
        // replace the loading view with the scroll view.
        CommunityServer.shared().reset();
        info.findViewById(R.id.layout_loadingfail).performClick();
        Screens.waitFor(() -> info.findViewById(R.id.scrollview).isShown());
        assertEquals("可口可乐330ml×6罐", ((TextView) info.findViewById(R.id.goods_name)).getText().toString());
        assertEquals("库存:120", ((TextView) info.findViewById(R.id.goods_stock)).getText().toString());
    }

    @Test
    public void aPhotoOpensTheViewerThatZoomsAndTurnsPagesAtTheEdge() throws Exception {
        GoodsInfoActivity towel = openGoods("Supermarket", "日用百货", "纯棉浴巾");
        Gallery gallery = towel.findViewById(R.id.goods_images);
        // Tapping the second photo opens the viewer on the same index.
        gallery.performItemClick(gallery.getChildAt(1), 1, 0);
        ImageViewerActivity viewer = Screens.open(shadowOf(towel).getNextStartedActivity(), ImageViewerActivity.class);
        ViewPager pager = viewer.findViewById(R$id.imageViewPager);
        assertEquals(1, pager.getCurrentItem());
        // The served pictures are 240 x 240; volley delivers them in batches 100 ms apart.
        Screens.waitFor(() -> {
            // Each poll advances the main looper by 100 ms so the next image batch can be
            // delivered; both pictures must be decoded before the zoom steps rely on their size.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return pictureWidth(pager, 0) == 240 && pictureWidth(pager, 1) == 240;
        });

        EnlargeImageView picture = page(pager, 1);
        float x = pager.getWidth() / 2f;
        float y = pager.getHeight() / 2f;
        // A double tap at the centre zooms straight to mMaxZoom; while zoomed, a 200 px drag pans
        // the picture and the pager stays on page 1.
        doubleTap(pager, x, y);
        assertEquals(picture.mMaxZoom, picture.getScale(), 0.01f);
        drag(pager, x - 100, x + 100, y);
        assertEquals(1, pager.getCurrentItem());

        // The second double tap returns the picture to scale 1, so a drag across almost the whole
        // width, starting 20 px from the left edge, turns to page 0.
        doubleTap(pager, x, y);
        assertEquals(1f, picture.getScale(), 0.01f);
        drag(pager, 20, pager.getWidth() - 20, y);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void introductionReviewsAndQuestionsShowWhatTheGoodsHas() throws Exception {
        GoodsInfoActivity cola = openGoods("Supermarket", "食品饮料", "可口可乐330ml×6罐");
        // The consult button opens the introduction, whose description is loaded into the WebView
        // as HTML data rather than from a URL.
        cola.findViewById(R.id.goods_consult).performClick();
        GoodsIntroActivity intro = Screens.open(shadowOf(cola).getNextStartedActivity(), GoodsIntroActivity.class);
        String page = shadowOf((WebView) findView(intro.getWindow().getDecorView(), WebView.class))
                .getLastLoadDataWithBaseURL().data;
        // The page wraps the goods' Descriptions field in a full document, so only its head and
        // tail are checked.
        assertTrue(page.startsWith("<!DOCTYPE html>"));
        assertTrue(page.endsWith("<p>经典可口可乐，330ml罐装，六罐一组。</p></body></html>"));

        cola.findViewById(R.id.goods_evaluate_all).performClick();
        GoodsEvaluateActivity reviews = Screens.open(shadowOf(cola).getNextStartedActivity(), GoodsEvaluateActivity.class);
        // Reviews and questions load asynchronously; a second of main-looper time lets them
        // arrive.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> shown = texts(reviews.findViewById(R.id.evaluateListView));
        assertTrue(shown.toString(), shown.containsAll(List.of("很好喝，送货很快。", "价格实惠。")));
        cola.findViewById(R.id.goods_question_all).performClick();
        GoodsQuestionsActivity questions = Screens.open(shadowOf(cola).getNextStartedActivity(), GoodsQuestionsActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(texts(questions.findViewById(R.id.goods_question)).contains("保质期多久？"));

        // Emptying this goods' Descriptions in the store makes the consult tap show a toast
        // instead of opening a screen.
        goods("60000000-0000-0000-0000-000000000004").set("Descriptions", "");
        GoodsInfoActivity detergent = openGoods("Supermarket", "日用百货", "立白洗洁精1kg");
        detergent.findViewById(R.id.goods_consult).performClick();
        assertEquals("无此商品的详细介绍", ShadowToast.getTextOfLatestToast());
        detergent.findViewById(R.id.goods_evaluate_all).performClick();
        reviews = Screens.open(shadowOf(detergent).getNextStartedActivity(), GoodsEvaluateActivity.class);
        detergent.findViewById(R.id.goods_question_all).performClick();
        questions = Screens.open(shadowOf(detergent).getNextStartedActivity(), GoodsQuestionsActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Goods with no reviews or questions show the empty messages on the screens that open.
        assertTrue(texts(reviews.getWindow().getDecorView()).contains("暂无此商品评价信息"));
        assertTrue(texts(questions.getWindow().getDecorView()).contains("暂无此商品咨询信息"));
    }

    @Test
    public void skuPickerNeedsOneValuePerTierWithStockAndSetsThePrice() throws Exception {
        GoodsInfoActivity towel = openGoods("Supermarket", "日用百货", "纯棉浴巾");
        View popup = towel.findViewById(R.id.goodpopview);
        // For goods with tiers, add to cart first opens the SKU popup instead of adding.
        towel.findViewById(R.id.activity_product_info_tv_btn_add_cart).performClick();
        assertTrue(popup.isShown());
        button(popup, "白色").performClick();
        // Only one of the two tiers is chosen, so the popup refuses.
        button(popup, "加入购物车").performClick();
        assertEquals(towel.getString(R.string.product_please_select_enough_sku), ShadowToast.getTextOfLatestToast());

        button(popup, "80×160cm").performClick();
        // Once both tiers are picked, the popup's second and third texts show the prices of that
        // combination.
        assertEquals(List.of("￥49.00元", "￥69.00元"), texts(popup).subList(1, 3));
        button(popup, "粉色").performClick();
        button(popup, "立即购买").performClick();
        // Pink in this size has no stock.
        assertEquals(towel.getString(R.string.product_stock_not_enough), ShadowToast.getTextOfLatestToast());

        button(popup, "白色").performClick();
        button(popup, "立即购买").performClick();
        // 立即购买 also adds to the cart, and the detail then shows the chosen SKU's price, stock and
        // tier values.
        assertEquals("已成功加入到购物车中", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(towel.findViewById(R.id.scrollview)).containsAll(
                List.of("￥49.00 / 条", "￥69.00", "库存:14", "颜色:白色", "尺寸:80×160cm")));
        // The cart line keeps the goods name in priceText, the chosen value codes in category and
        // region, and the count in minOrder; its effective price is the SKU's 49, not the goods'
        // base 39.
        Product line = cart(towel).get(0);
        assertEquals(List.of("纯棉浴巾", "white", "s80", "1"),
                List.of(line.priceText, line.category, line.region, String.valueOf(line.minOrder)));
        assertEquals(49.0, line.getEffectivePrice(), 0.001);
    }

    @Test
    public void timePricedGoodsNeedAServicePeriodEndingAfterItsStart() throws Exception {
        // Goods priced by time need a service period before anything is added.
        GoodsInfoActivity cleaning = openGoods("LifeShop", "家居服务", "钟点工保洁");
        View add = cleaning.findViewById(R.id.activity_product_info_tv_btn_add_cart);
        add.performClick();
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());

        // The end date is set before the start date, so the add after the hours dialog must be
        // refused; DatePicker months are zero-based, so month 5 shows as 06 in the row text.
        pickDate(cleaning, R.id.layout_start_date, 2025, 5, 12);
        pickDate(cleaning, R.id.layout_end_date, 2025, 5, 10);
        cleaning.findViewById(R.id.layout_service_time).performClick();
        // The hours dialog holds two TimePickers, one for the start hour and one for the end hour.
        AlertDialog hours = (AlertDialog) ShadowDialog.getLatestDialog();
        // whole hours only: the minute spinners are disabled
        assertFalse(hours.findViewById(R.id.timePicker2).findViewById(systemId("minute")).isEnabled());
        ((TimePicker) hours.findViewById(R.id.timePicker1)).setHour(9);
        ((TimePicker) hours.findViewById(R.id.timePicker2)).setHour(12);
        // Confirming the dialog closes it, and the wait makes sure it is gone before the add is
        // tried.
        hours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> !hours.isShowing());
        add.performClick();
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        // The refused add leaves the cart untouched.
        assertTrue(cart(cleaning).isEmpty());

        // Moving the end date to a day after the start makes the period valid, and both dates show
        // in the service-time row.
        pickDate(cleaning, R.id.layout_end_date, 2025, 5, 13);
        assertTrue(texts(cleaning.findViewById(R.id.service_time)).containsAll(List.of("2025/06/12", "2025/06/13")));
        add.performClick();
        assertEquals("已成功加入到购物车中", ShadowToast.getTextOfLatestToast());
        Product line = cart(cleaning).get(0);
        // Each end of the period is stored as its date joined with the whole hour picked in the
        // dialog.
        assertEquals(List.of("钟点工保洁", "2025/06/12 09:00", "2025/06/13 12:00"),
                List.of(line.priceText, line.startTime, line.endTime));
        assertEquals(240.0, line.getTotalPrice(), 0.001);
    }

    @Test
    public void monthPricedGoodsPickAMonthWithoutADay() throws Exception {
        GoodsInfoActivity parking = openGoods("LifeShop", "租赁服务", "地下车位月租");
        // For month-priced goods the start-date picker hides its day column and keeps the month
        // visible; systemId finds these framework spinners.
        parking.findViewById(R.id.layout_start_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, picker.getDatePicker().findViewById(systemId("day")).getVisibility());
        assertTrue(picker.getDatePicker().findViewById(systemId("month")).isShown());
    }

    @Test
    public void addToCartNeedsStockRaisesTheCountAndTheBadgesFollow() throws Exception {
        GoodsInfoActivity chips = openGoods("Supermarket", "食品饮料", "乐事原味薯片");
        // The chips have no stock, so the add is refused with the out-of-stock string and nothing
        // reaches the cart.
        chips.findViewById(R.id.activity_product_info_tv_btn_add_cart).performClick();
        assertEquals(chips.getString(R.string.out_of_stock), ShadowToast.getTextOfLatestToast());
        assertTrue(cart(chips).isEmpty());

        GoodsInfoActivity cola = openGoods("Supermarket", "食品饮料", "可口可乐330ml×6罐");
        // Two taps on the same goods raise the count of one line rather than adding a second line,
        // and the shown stock drops from 120 to 118.
        cola.findViewById(R.id.activity_product_info_tv_btn_add_cart).performClick();
        cola.findViewById(R.id.activity_product_info_tv_btn_add_cart).performClick();
        Screens.waitFor(() -> true);
        assertEquals("已成功加入到购物车中", ShadowToast.getTextOfLatestToast());
        assertEquals("库存:118", ((TextView) cola.findViewById(R.id.goods_stock)).getText().toString());
        assertEquals(1, cart(cola).size());
        assertEquals(2, cart(cola).get(0).minOrder);
        assertEquals("2", badge(cola));
        // The shop screen that openGoods opened shows the same count, so its badge follows the
        // shared cart.
        assertEquals("2", badge(shop));
    }

    @Test
    public void favouriteAddsTheGoodsOnceOnTheServer() throws Exception {
        GoodsInfoActivity cola = openGoods("Supermarket", "食品饮料", "可口可乐330ml×6罐");
        View favourite = cola.findViewById(R.id.ib_right_1);
        // The favourite icon's selected state tells whether the goods is already a favourite.
        assertFalse(favourite.isSelected());
        favourite.performClick();
        Screens.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favourite.isSelected());
        // Counting the server's rows for COLA shows that exactly one insert reached the store.
        assertEquals(1, CommunityServer.shared().store().favourites.stream()
                .filter(f -> f.s("IdGoods").equals(COLA)).count());
        // A second tap only shows a toast, and the count check above stays at one row.
        favourite.performClick();
        assertEquals("已添加收藏,无需重复收藏", ShadowToast.getTextOfLatestToast());

        GoodsInfoActivity towel = openGoods("Supermarket", "日用百货", "纯棉浴巾");
        // The towel's icon turns selected after opening, with no tap, so its state comes from the
        // server.
        Screens.waitFor(() -> towel.findViewById(R.id.ib_right_1).isSelected());

        // Dropping the insert call makes the favourite fail, and the icon must stay unselected.
        CommunityServer.shared().drop("CollectService/Insert");
        GoodsInfoActivity water = openGoods("Supermarket", "食品饮料", "农夫山泉550ml");
        water.findViewById(R.id.ib_right_1).performClick();
        Screens.waitFor(() -> "收藏失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(water.findViewById(R.id.ib_right_1).isSelected());
    }

    /**
     * Logs in, opens the shop of the tile (with an empty cart) and taps the icon of the goods in
     * the row of the category.
     */
    private GoodsInfoActivity openGoods(String shopCode, String category, String goods) throws Exception {
        // Every call replaces the shop field, so badge(shop) checks the latest shop.
        shop = ShopJobsTest.openShop(shopCode);
        // Clearing first keeps each test's cart counts independent of earlier adds.
        ShoppingCartDatabase.getInstance(shop).clearCart();
        ListView list = shop.findViewById(R.id.list);
        // Rows fill in only after the shop's data arrives, so the wait lasts until the goods' name
        // is listed.
        Screens.waitFor(() -> texts(list).contains(goods));
        View row = ShopJobsTest.row(list, category);
        // Each slot whose name equals the goods is tapped; with no match nothing starts and the
        // wait below cannot succeed.
        for (int slot = 0; slot < ICONS.length; slot++) {
            if (goods.contentEquals(((TextView) row.findViewById(NAMES[slot])).getText())) {
                row.findViewById(ICONS[slot]).performClick();
            }
        }
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // receives it.
        Screens.waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        return Screens.open(shadowOf(shop).getNextStartedActivity(), GoodsInfoActivity.class);
    }

    /**
     * Looks up an id from the framework's own layouts by name, such as minute or day inside picker
     * widgets; getIdentifier returns 0 for an unknown name.
     */
    private static int systemId(String name) {
        return Resources.getSystem().getIdentifier(name, "id", "android");
    }

    /**
     * Returns the store row whose Id matches; get throws NoSuchElementException when none does, so
     * a wrong id fails the test at once.
     */
    private static Row goods(String id) {
        return CommunityServer.shared().store().goods.stream().filter(g -> g.s("Id").equals(id)).findFirst().get();
    }

    /**
     * Reads the cart database directly rather than through any screen.
     */
    private static List<Product> cart(Activity activity) {
        return ShoppingCartDatabase.getInstance(activity).getAllGoods();
    }

    /** The text of the cart badge of the screen, or null when it is hidden. */
    private static String badge(Activity activity) {
        // findView returns the first BadgeView in a depth-first walk of the window, so on a screen
        // with several badges the first one is read.
        BadgeView badge = findView(activity.getWindow().getDecorView(), BadgeView.class);
        return badge.isShown() ? badge.getText().toString() : null;
    }

    /**
     * Pre-order depth-first search: the view itself first, then each child subtree in index order;
     * returns null when no view of the type exists.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view under the view whose text is the text. */
    private static View button(View view, String text) {
        List<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so the list is then cut down to
        // shown views whose text is exactly the given one; the double cast fits the ArrayList
        // parameter.
        view.findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown() || !text.contentEquals(((TextView) v).getText()));
        // Exactly one match is required, with the text as the failure message, so a label shown
        // twice fails the test instead of one being picked.
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    /** Taps the date row of the service period and sets the date in the picker it opens. */
    private static void pickDate(Activity activity, int row, int year, int month, int day) {
        activity.findViewById(row).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is zero-based, as DatePicker expects.
        picker.getDatePicker().updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> !picker.isShowing());
    }

    /** The advert page on show. */
    private static View visiblePage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page is on show when its left edge sits at the pager's scroll offset; a width of 0
            // marks a child not yet laid out, which also has left 0 and would otherwise match the
            // first page.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX() && pager.getChildAt(i).getWidth() > 0) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private static EnlargeImageView page(ViewPager pager, int index) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Page i is laid out with its left edge at i times the pager width; for example, page
            // 1 in a 480 px pager starts at 480. Returns null when that page is not attached.
            if (pager.getChildAt(i).getLeft() == index * pager.getWidth()) {
                return (EnlargeImageView) pager.getChildAt(i);
            }
        }
        return null;
    }

    private static int pictureWidth(ViewPager pager, int index) {
        EnlargeImageView page = page(pager, index);
        // Returns 0 while the page is not attached or has no bitmap yet, so the wait in the viewer
        // test keeps polling.
        Bitmap bitmap = page == null ? null : page.mBitmapDisplayed.getBitmap();
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    private static void doubleTap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Two down/up pairs 150 ms apart, each held for 50 ms, fall within the standard double-tap
        // timeout.
        for (long at : new long[] {t, t + 150}) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /** One finger from fromX to toX, slowly, then up. */
    private static void drag(View view, float fromX, float toX, float y) {
        // Event times start a second ahead of uptime, so they come after the events of a double
        // tap sent just before.
        long t = SystemClock.uptimeMillis() + 1000;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Ten moves 50 ms apart each cover a tenth of the distance; a drag from x−100 to x+100
        // moves 20 px per step.
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 50, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, toX, y, 0));
    }
}
