/*
 * Exercises the shop screens under Robolectric against the shared stub server: the shopping centre
 * reached from a home tile, its sliding side menu of categories with a keyword search, and the
 * goods list of one category with its switch dialog, price filters, failure retry and paging.
 * Tests read what a user would see through texts(), which collects the shown TextViews under a
 * view, and goodsNames(), which reads the goods adapter only while the list is visible. Loading
 * happens asynchronously, so every check of loaded data polls through Screens.waitFor, or through
 * waitShown where a loading view's delayed message must appear. A test makes an endpoint fail with
 * CommunityServer.fail and lifts the failure with reset() before tapping retry.
 */
package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milevan.bgy.activity.GoodsInfoActivity;
import com.milevan.bgy.activity.GoodsTypeActivity;
import com.milevan.bgy.activity.ShoppingCartActivity;
import com.milevan.bgy.activity.ShoppingCenterActivity;
import com.milevan.bgy.soap.model.GoodsDto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.CommunityServer;
import stubserver.Store.Row;

/**
 * The shopping centre of a shop tile, its side menu with the search, and the goods list with its
 * category dialog, filters and paging.
 */
@RunWith(AppTestRunner.class)
public class ShopJobsTest {

    @Before
    public void resetServer() {
        // The server is shared, so failures and goods added by an earlier test are put back before
        // each one.
        CommunityServer.shared().reset();
    }

    @Test
    public void shopTileShowsEachCategoryWithItsFirstGoods() throws Exception {
        ShoppingCenterActivity shop = openShop("Supermarket");
        ListView list = shop.findViewById(R.id.list);
        // Each category row loads its goods separately, so the test waits until the last row's
        // goods appear.
        Screens.waitFor(() -> texts(list).containsAll(List.of("零食节", "农夫山泉550ml", "海天金标生抽500ml")));
        assertEquals("社区超市", ((TextView) shop.findViewById(R.id.tv_namebar)).getText().toString());
        // The order is the banner text, then per category its name, "更多" and alternating goods
        // name and price; texts() skips hidden views, so loading placeholders do not appear here.
        assertEquals(List.of("零食节", "食品饮料", "更多", "可口可乐330ml×6罐", "￥15.00", "乐事原味薯片", "￥8.50",
                "农夫山泉550ml", "￥2.00", "日用百货", "更多", "纯棉浴巾", "￥39.00", "立白洗洁精1kg", "￥12.90",
                "海天金标生抽500ml", "￥9.90"), texts(list));

        // The header of a category row opens the goods list of that category.
        row(list, "日用百货").findViewById(R.id.left_layout).performClick();
        GoodsTypeActivity type = Screens.open(shadowOf(shop).getNextStartedActivity(), GoodsTypeActivity.class);
        Screens.waitFor(() -> goodsNames(type).size() == 3);
        assertEquals(List.of("纯棉浴巾", "立白洗洁精1kg", "海天金标生抽500ml"), goodsNames(type));
        assertEquals("日用百货", ((TextView) type.findViewById(R.id.tv_namebar)).getText().toString());

        // right_icon1 in the 食品饮料 row opens its second listed goods, 乐事原味薯片.
        row(list, "食品饮料").findViewById(R.id.right_icon1).performClick();
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // that follows still finds it.
        Screens.waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        GoodsInfoActivity info = Screens.open(shadowOf(shop).getNextStartedActivity(), GoodsInfoActivity.class);
        assertEquals("乐事原味薯片", ((TextView) info.findViewById(R.id.goods_name)).getText().toString());

        shop.findViewById(R.id.cart_shopping).performClick();
        assertEquals(ShoppingCartActivity.class.getName(),
                shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        shop.findViewById(R.id.ib_left).performClick();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void aCategoryRowThatFailedToLoadRetriesOnItsOwn() throws Exception {
        // Every per-category goods call fails, so both category rows end in the retry message,
        // which is why the count waited for is exactly 2.
        CommunityServer.shared().fail("GoodsService/GetGoodsByType");
        ShoppingCenterActivity shop = openShop("Supermarket");
        ListView list = shop.findViewById(R.id.list);
        waitShown(() -> texts(list).stream().filter("获取数据失败，请点击重试"::equals).count() == 2);

        CommunityServer.shared().reset();
        // Retrying one row reloads that row alone; the other keeps its failure message, as the
        // following assertion checks.
        row(list, "日用百货").findViewById(R.id.layout_loadingfail).performClick();
        Screens.waitFor(() -> texts(list).contains("纯棉浴巾"));
        assertEquals(List.of("食品饮料", "更多", "获取数据失败，请点击重试"), texts(row(list, "食品饮料")));
    }

    @Test
    public void sideMenuShowsTheChildrenOfACategoryAndOpensTheirGoods() throws Exception {
        ShoppingCenterActivity shop = openShop("Supermarket");
        // ib_right_1 opens the sliding side menu.
        shop.findViewById(R.id.ib_right_1).performClick();
        Screens.waitFor(() -> shop.getSlidingMenu().isMenuShowing());
        ListView left = shop.findViewById(R.id.category_listview);
        ListView right = shop.findViewById(R.id.item_listview);
        // The first category is selected when the menu opens, so its children fill the right-hand
        // list.
        Screens.waitFor(() -> texts(right).equals(List.of("酒水饮料", "休闲零食")));
        assertEquals(List.of("食品饮料", "日用百货"), texts(left));

        // performItemClick takes the row view, its position and an id; the id 0 is not read by
        // these checks.
        left.performItemClick(left.getChildAt(1), 1, 0);
        Screens.waitFor(() -> texts(right).equals(List.of("清洁用品", "厨房用品", "家纺用品")));
        // Position 2 of 日用百货's children is 家纺用品, and the goods list it opens is titled with that
        // child.
        right.performItemClick(right.getChildAt(2), 2, 0);
        GoodsTypeActivity type = Screens.open(shadowOf(shop).getNextStartedActivity(), GoodsTypeActivity.class);
        Screens.waitFor(() -> !goodsNames(type).isEmpty());
        assertEquals(List.of("纯棉浴巾"), goodsNames(type));
        assertEquals("家纺用品", ((TextView) type.findViewById(R.id.tv_namebar)).getText().toString());
    }

    @Test
    public void sideMenuSearchListsTheGoodsOfTheKeyword() throws Exception {
        ShoppingCenterActivity shop = openShop("Supermarket");
        shop.findViewById(R.id.ib_right_1).performClick();
        ListView left = shop.findViewById(R.id.category_listview);
        Screens.waitFor(() -> left.getChildCount() == 2);
        left.performItemClick(left.getChildAt(1), 1, 0);
        ((EditText) shop.findViewById(R.id.keyword_edt)).setText(" 洗洁精 ");
        shop.findViewById(R.id.search_goods_btn).performClick();

        GoodsTypeActivity type = Screens.open(shadowOf(shop).getNextStartedActivity(), GoodsTypeActivity.class);
        Screens.waitFor(() -> !goodsNames(type).isEmpty());
        assertEquals(List.of("立白洗洁精1kg"), goodsNames(type));
        assertEquals("日用百货", ((TextView) type.findViewById(R.id.tv_namebar)).getText().toString());
    }

    @Test
    public void goodsListSwitchesCategoryAndFiltersByKeywordAndPrice() throws Exception {
        // The first child of the first category, 酒水饮料, holds two goods.
        GoodsTypeActivity type = openChildCategory(0, 0);
        Screens.waitFor(() -> goodsNames(type).size() == 2);
        assertEquals(List.of("可口可乐330ml×6罐", "农夫山泉550ml"), goodsNames(type));

        // Tapping the title opens a dialog titled with the parent category and listing its
        // children; choosing item 1 switches the list to 休闲零食.
        type.findViewById(R.id.tv_namebar).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("食品饮料", dialog.getTitle().toString());
        assertEquals("休闲零食", dialog.getItems()[1].toString());
        dialog.clickOnItem(1);
        Screens.waitFor(() -> goodsNames(type).equals(List.of("乐事原味薯片")));
        assertEquals("休闲零食", ((TextView) type.findViewById(R.id.tv_namebar)).getText().toString());
        // The same shadow dialog is reused to choose item 0 and go back to the original child
        // category.
        dialog.clickOnItem(0);
        Screens.waitFor(() -> goodsNames(type).size() == 2);

        // Typed prices: a blank minimum is 0, a blank maximum 10000.
        type.findViewById(R.id.ib_right_1).performClick();
        ((EditText) type.findViewById(R.id.max_price_edt)).setText("5");
        // Minimum blank becomes 0, so the range 0 to 5 keeps 农夫山泉550ml at 2.00 and drops the 15.00
        // pack.
        type.findViewById(R.id.search_goods_btn).performClick();
        Screens.waitFor(() -> goodsNames(type).equals(List.of("农夫山泉550ml")));
        ((EditText) type.findViewById(R.id.min_price_edt)).setText("10");
        ((EditText) type.findViewById(R.id.max_price_edt)).setText("");
        // Maximum blank becomes 10000, so 10 to 10000 keeps only the 15.00 pack.
        type.findViewById(R.id.search_goods_btn).performClick();
        Screens.waitFor(() -> goodsNames(type).equals(List.of("可口可乐330ml×6罐")));

        // With the sort-by-list endpoint failing, the preset range shows the retry message in the
        // loading view instead of goods.
        CommunityServer.shared().fail("GoodsService/OrderByList");
        type.findViewById(R.id.price_range_0_to_10).performClick();
        waitShown(() -> texts(type.findViewById(R.id.loading)).contains("获取数据失败，请点击重试"));
        CommunityServer.shared().reset();
        // Retry repeats the 0 to 10 range, which returns only the 2.00 water.
        type.findViewById(R.id.layout_loadingfail).performClick();
        Screens.waitFor(() -> goodsNames(type).equals(List.of("农夫山泉550ml")));

        // A preset range keeps the keyword.
        ((EditText) type.findViewById(R.id.keyword_edt)).setText("可乐");
        type.findViewById(R.id.price_range_10_to_50).performClick();
        Screens.waitFor(() -> goodsNames(type).equals(List.of("可口可乐330ml×6罐")));
        type.findViewById(R.id.price_range_0_to_10).performClick();
        // With the keyword 可乐 kept, 0 to 10 matches nothing, so the loading view shows the
        // empty-category message.
        waitShown(() -> texts(type.findViewById(R.id.loading)).contains("当前分类下暂无商品信息"));
        // a failed load after the empty one reloads on a tap
        CommunityServer.shared().fail("GoodsService/OrderByList");
        // Failing once after the empty result checks that the retry view still answers a tap and
        // reloads 10 to 50 with the keyword.
        type.findViewById(R.id.price_range_10_to_50).performClick();
        waitShown(() -> texts(type.findViewById(R.id.loading)).contains("获取数据失败，请点击重试"));
        CommunityServer.shared().reset();
        type.findViewById(R.id.layout_loadingfail).performClick();
        Screens.waitFor(() -> goodsNames(type).equals(List.of("可口可乐330ml×6罐")));

        type.findViewById(R.id.ib_left).performClick();
        assertTrue(type.isFinishing());
    }

    @Test
    public void goodsListLoadsTheNextPageOnPullUp() throws Exception {
        // Adds 22 goods priced 5, named 果汁01 to 果汁22; the %012d pad gives each row a distinct
        // 12-digit id tail.
        for (int i = 1; i <= 22; i++) {
            CommunityServer.shared().store().goods.add(new Row().set("Id", String.format("69000000-0000-0000-0000-%012d", i))
                    .set("GoodsTypeId", "50000000-0000-0000-0000-000000000011").set("Name", String.format("果汁%02d", i))
                    .set("Code", String.format("GZ%02d", i)).set("Price", 5).set("Billing", "Number").set("Quantity", 10));
        }
        ShoppingCenterActivity shop = openShop("Supermarket");
        ListView list = shop.findViewById(R.id.list);
        Screens.waitFor(() -> texts(list).contains("海天金标生抽500ml"));
        row(list, "食品饮料").findViewById(R.id.left_layout).performClick();
        GoodsTypeActivity type = Screens.open(shadowOf(shop).getNextStartedActivity(), GoodsTypeActivity.class);
        // A page holds 20 goods: the category's 3 existing goods come first, then 果汁01 to 果汁17, so
        // index 19 is 果汁17.
        Screens.waitFor(() -> goodsNames(type).size() == 20);
        assertEquals("果汁17", goodsNames(type).get(19));

        // Pulling up at the end loads the next page, which appends 果汁18 to 果汁22 for 3 + 22 = 25
        // goods.
        pullUp(type.findViewById(R.id.listview_content));
        Screens.waitFor(() -> goodsNames(type).size() == 25);
        assertEquals(List.of("果汁18", "果汁19", "果汁20", "果汁21", "果汁22"), goodsNames(type).subList(20, 25));
    }

    /** Logs in as zhangsan and taps the home tile of the group, as a user does. */
    static ShoppingCenterActivity openShop(String code) throws Exception {
        // Screens.tile returns the intent that the group's home tile starts, which is then opened
        // as the shopping centre.
        return Screens.open(Screens.tile(Screens.login("zhangsan", "123456"), code), ShoppingCenterActivity.class);
    }

    /** The goods list of a child category, opened from the side menu of the Supermarket shop. */
    private static GoodsTypeActivity openChildCategory(int category, int child) throws Exception {
        ShoppingCenterActivity shop = openShop("Supermarket");
        shop.findViewById(R.id.ib_right_1).performClick();
        ListView left = shop.findViewById(R.id.category_listview);
        ListView right = shop.findViewById(R.id.item_listview);
        Screens.waitFor(() -> left.getChildCount() > category);
        left.performItemClick(left.getChildAt(category), category, 0);
        Screens.waitFor(() -> right.getChildCount() > child);
        right.performItemClick(right.getChildAt(child), child, 0);
        return Screens.open(shadowOf(shop).getNextStartedActivity(), GoodsTypeActivity.class);
    }

    /** The row of the shopping centre's list whose header shows the category. */
    static View row(ListView list, String category) {
        // Only laid-out children are searched, so a row scrolled off screen is not found and the
        // helper throws instead.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.left_title);
            // contentEquals compares against the CharSequence directly, so styled title text still
            // matches.
            if (title != null && category.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + category);
    }

    /** The names of the goods the list of the screen holds, when the list is shown. */
    private static List<String> goodsNames(GoodsTypeActivity type) {
        List<String> names = new ArrayList<>();
        PullToRefreshListView pull = type.findViewById(R.id.listview_content);
        ListView list = pull.getRefreshableView();
        // While the list is hidden behind a loading or failure view the result is empty, which
        // lets waits on size wait for the reload.
        if (pull.isShown()) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                // Only GoodsDto items are named; any other adapter item is skipped.
                if (item instanceof GoodsDto) {
                    names.add(((GoodsDto) item).name);
                }
            }
        }
        return names;
    }

    /** Scrolls the list to its end and drags it up past the threshold, as a finger does. */
    private static void pullUp(PullToRefreshListView pull) {
        ListView list = pull.getRefreshableView();
        // Jumps to the last item and waits until it is visible, since the pull-up only starts when
        // the list is at its end.
        list.setSelection(list.getAdapter().getCount() - 1);
        Screens.waitFor(() -> list.getLastVisiblePosition() == list.getAdapter().getCount() - 1);
        long down = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f;
        float y = pull.getHeight() - 10f;
        // The touch starts 10 px above the bottom and ten moves of 30 px lift it 300 px in 100 ms,
        // which passes the pull threshold before the release at the same height.
        pull.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x,
                    y - step * 30, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    /**
     * Waits for the condition while the main looper's clock runs on, so that the loading views'
     * messages, which show 100 ms after the view is made, appear.
     */
    static void waitShown(BooleanSupplier condition) {
        Screens.waitFor(() -> {
            // Each poll advances the main looper's clock by 100 ms, so the delayed messages become
            // due and show.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** The texts of all shown text views under the view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown also checks every ancestor, so text inside a hidden layout is left out;
        // subclasses such as EditText and Button count as TextViews and end the descent there.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
