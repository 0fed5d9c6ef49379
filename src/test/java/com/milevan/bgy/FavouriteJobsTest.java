/*
 * Logs in as a stub user and opens the favourites screen through the home screen's drawer. The
 * tests check the list row, a tap opening the goods screen, and a long-press removal confirmed in
 * a dialog. Two removal failures are also checked: a call the server drops and a call it refuses.
 * The stub server is reset before each test. Dialog, text and progress helpers are shared from
 * CartOrderJobsTest.
 */
package com.milevan.bgy;

import static com.milevan.bgy.CartOrderJobsTest.assertNoProgressShown;
import static com.milevan.bgy.CartOrderJobsTest.latestDialog;
import static com.milevan.bgy.CartOrderJobsTest.progressShown;
import static com.milevan.bgy.CartOrderJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.milevan.bgy.activity.GoodsInfoActivity;
import com.milevan.bgy.activity.MainActivity;
import com.milevan.bgy.activity.MyFavActivity;
import com.milevan.bgy.goods.model.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.CommunityServer;

/**
 * The user's favourites: the list, opening a goods item from it, removing one.
 */
@RunWith(AppTestRunner.class)
public class FavouriteJobsTest {

    /**
     * This is the id of the favourite goods item, and it is expected in the title field of the
     * Product that is passed on.
     */
    static final String TOWEL = "60000000-0000-0000-0000-000000000003";

    @Before
    public void resetServer() {
        // Resetting the stub store stops a removal made in one test from leaking into the next.
        CommunityServer.shared().reset();
    }

    @Test
    public void favouritesListTheUsersGoodsAndATapOpensTheGoods() throws Exception {
        MyFavActivity fav = favourites(Screens.login("zhangsan", "123456"));
        ListView list = fav.findViewById(R.id.lv_MyFavorites);
        // The list fills asynchronously, so the test waits for its single row.
        Screens.waitFor(() -> list.getChildCount() == 1);
        assertEquals("纯棉浴巾", text(list.getChildAt(0), R.id.item_type));
        // The price shows a currency sign and two decimals.
        assertEquals("￥39.00", text(list.getChildAt(0), R.id.price));

        list.performItemClick(list.getChildAt(0), 0, 0);
        // The activity starts asynchronously; peeking waits without using up the intent, which
        // getNextStartedActivity then takes.
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The goods item is passed as the serializable extra EXTRA_GOODS_ITEM.
        assertEquals(TOWEL, ((Product) intent.getSerializableExtra("EXTRA_GOODS_ITEM")).title);
    }

    @Test
    public void longPressRemovesAFavouriteOnTheServer() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        MyFavActivity fav = favourites(main);
        ListView list = fav.findViewById(R.id.lv_MyFavorites);
        Screens.waitFor(() -> list.getChildCount() == 1);
        // The long-click listener is called directly instead of simulating a press.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        AlertDialog dialog = latestDialog();
        assertEquals("是否删除此收藏信息？", shadowOf(dialog).getMessage().toString());
        // The positive button confirms the removal.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The adapter count is checked rather than the child count, because the emptied list has
        // no children to count.
        Screens.waitFor(() -> list.getAdapter().getCount() == 0);
        // The removal must reach the stub store, and no progress indicator may be left showing
        // afterwards.
        assertTrue(CommunityServer.shared().store().favourites.isEmpty());
        assertNoProgressShown();
        // A freshly opened screen loads an empty list and shows the no-favourites message in the
        // failure text view.
        MyFavActivity again = favourites(main);
        Screens.waitFor(() -> text(again, R.id.tvw_failmsg).equals("您当前未收藏任何商品"));
    }

    @Test
    public void aDeleteWithoutAReplySaysSo() throws Exception {
        MyFavActivity fav = favourites(Screens.login("zhangsan", "123456"));
        ListView list = fav.findViewById(R.id.lv_MyFavorites);
        Screens.waitFor(() -> list.getChildCount() == 1);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        AlertDialog dialog = latestDialog();
        // The call is dropped after the list has loaded but before the confirm, so only the delete
        // call gets no reply.
        CommunityServer.shared().drop("CollectService/DeleteCollects");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The test waits for both the toast and the progress indicator to go, so progress must
        // also be dismissed on the failure path.
        Screens.waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()) && !progressShown());
        // The favourite is still kept in the server's store.
        assertEquals(1, CommunityServer.shared().store().favourites.size());
    }

    @Test
    public void aDeleteTheServerRefusesKeepsTheRow() throws Exception {
        MyFavActivity fav = favourites(Screens.login("zhangsan", "123456"));
        ListView list = fav.findViewById(R.id.lv_MyFavorites);
        Screens.waitFor(() -> list.getChildCount() == 1);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        AlertDialog dialog = latestDialog();
        // fail makes the server answer with a refusal instead of no reply at all.
        CommunityServer.shared().fail("CollectService/DeleteCollects");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()) && !progressShown());
        // After a refused delete the adapter still holds the row.
        assertEquals(1, list.getAdapter().getCount());
    }

    /** Opens the drawer of the home screen and taps its favourites shortcut. */
    private static MyFavActivity favourites(MainActivity main) {
        main.findViewById(R.id.btnSlide_hand).performClick();
        // The main looper is advanced by 500 ms so the drawer's opening runs before the shortcut
        // is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        main.findViewById(R.id.btnMyFav).performClick();
        // Takes the intent the home screen started and brings up that activity through
        // Screens.open.
        return Screens.open(shadowOf(main).getNextStartedActivity(), MyFavActivity.class);
    }
}
