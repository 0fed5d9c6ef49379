/*
 * Robolectric tests for the community yellow pages and the steward feedback form, run against a
 * stub server that is reset before each test. Yellow-page tests log in, open the BusinessService
 * tile, wait for the category grid, then click a cell to start the business list. Pictures are
 * checked by bitmap width, which tells a downloaded image from a 48 px fallback; any drawable that
 * is not a bitmap reads as -1. Feedback tests fill the form field by field, press the title bar's
 * right button, and read toasts and the store's feedback rows.
 */
package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.milevan.bgy.activity.ButlerServiceActivity;
import com.milevan.bgy.activity.FeedbackActivity;
import com.milevan.bgy.activity.KnowledgeActivity;
import com.milevan.bgy.activity.KnowledgeSubServiceActivity;
import com.milevan.bgy.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.CommunityServer;
import stubserver.Store;
import stubserver.Store.Row;

/**
 * The community yellow pages (the "BusinessService" tile) and the feedback form of the steward
 * services screen.
 */
@RunWith(AppTestRunner.class)
public class YellowPagesJobsTest {

    @Before
    public void resetServer() {
        // The empty-pages test deletes store rows, and this reset keeps those deletions from
        // reaching other tests.
        CommunityServer.shared().reset();
    }

    @Test
    public void yellowPagesShowTheRegionsCategoriesWithTheirImages() throws Exception {
        KnowledgeActivity pages = openYellowPages(Screens.login("zhangsan", "123456"));
        GridView grid = pages.findViewById(R.id.itemsView);
        // The grid fills asynchronously, so reads wait until it has cells.
        Screens.waitFor(() -> grid.getAdapter().getCount() > 0);
        assertEquals("社区黄页", ((TextView) pages.findViewById(R.id.tv_namebar)).getText().toString());
        assertEquals(List.of("餐饮美食", "医疗健康", "教育培训"),
                List.of(cell(grid, 0), cell(grid, 1), cell(grid, 2)));
        // The region of zhangsan has exactly three categories.
        assertEquals(3, grid.getAdapter().getCount());
        // The icon is the category's image from the site (96 px wide), not the 48 px fallback.
        ImageView icon = grid.getAdapter().getView(1, null, grid).findViewById(R.id.iconImg);
        // The wait keeps polling while the icon is still a bitmap-less fallback (-1) or the 48 px
        // one, and stops at the 96 px site image.
        Screens.waitFor(() -> bitmapWidth(icon.getDrawable()) == 96);
    }

    @Test
    public void categoryListsItsBusinesses() throws Exception {
        KnowledgeActivity pages = openYellowPages(Screens.login("zhangsan", "123456"));
        GridView grid = pages.findViewById(R.id.itemsView);
        Screens.waitFor(() -> grid.getAdapter().getCount() > 0);
        // Unlike the traffic list, position 0 is the first cell, so position 1 is 医疗健康.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
        KnowledgeSubServiceActivity sub = Screens.open(shadowOf(pages).getNextStartedActivity(),
                KnowledgeSubServiceActivity.class);
        ListView list = sub.findViewById(R.id.itemsView);
        Screens.waitFor(() -> list.getAdapter().getCount() > 0);
        // This category has two businesses, and they are listed in store order.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("凤凰社区诊所", text(row, R.id.item_type));
        assertEquals("服务:医疗健康", text(row, R.id.business_tech));
        assertEquals("电话:020-66660120", text(row, R.id.business_phone));
        assertEquals("大参林药房", text(list.getAdapter().getView(1, null, list), R.id.item_type));
        // The row on screen shows its business's picture (320 px wide), not the 48 px stub; bound
        // anew while the picture loads and once it shows, the row finds it in the loader's cache.
        Screens.waitFor(() -> list.getChildCount() > 0 && picture(list) == 320);
        rebind(list);
        rebind(list);
        Screens.waitFor(() -> picture(list) == 320);
        // This rebind is followed by an assertion with no wait, so binding must set the 320 px
        // picture at once.
        rebind(list);
        assertEquals(320, picture(list));
    }

    @Test
    public void emptyYellowPagesAndCategoriesSaySo() throws Exception {
        Store store = CommunityServer.shared().store();
        // 教育培训 has no business any more; lisi's region no category.
        store.businesses.removeIf(b -> b.s("TypeId").equals("e0000000-0000-0000-0000-000000000003"));
        KnowledgeActivity pages = openYellowPages(Screens.login("zhangsan", "123456"));
        GridView grid = pages.findViewById(R.id.itemsView);
        Screens.waitFor(() -> grid.getAdapter().getCount() > 0);
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 0);
        KnowledgeSubServiceActivity sub = Screens.open(shadowOf(pages).getNextStartedActivity(),
                KnowledgeSubServiceActivity.class);
        Screens.waitFor(() -> "暂无相应服务信息".equals(
                text(sub.findViewById(R.id.loadingView), R.id.tvw_failmsg)));

        // The categories of lisi's region are removed, so lisi's yellow pages come up empty.
        store.businessTypes.removeIf(t -> t.s("RegionId").equals("10000000-0000-0000-0000-000000000002"));
        KnowledgeActivity none = openYellowPages(Screens.login("lisi", "654321"));
        Screens.waitFor(() -> "暂无社区黄页信息".equals(
                text(none.findViewById(R.id.loadingView), R.id.tvw_failmsg)));
    }

    @Test
    public void feedbackIsStoredAndClosesTheForm() throws Exception {
        FeedbackActivity form = openFeedback();
        // With every field empty, the name error shows first. Filling one field at a time shows
        // that the checks run in the order name, phone, content.
        form.findViewById(R.id.ib_right_1).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.feedback_name, "张三");
        form.findViewById(R.id.ib_right_1).performClick();
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.feedback_phone, "13800000001");
        form.findViewById(R.id.ib_right_1).performClick();
        assertEquals("留言内容不能为空", ShadowToast.getTextOfLatestToast());
        // The count is taken after the rejected submits, so the check below proves that the valid
        // submit appends exactly one row, at index before.
        int before = CommunityServer.shared().store().feedback.size();

        type(form, R.id.feedback_liuyan, "电梯按钮失灵");
        form.findViewById(R.id.ib_right_1).performClick();
        // The form closes itself only after the server's reply has been handled.
        Screens.waitFor(form::isFinishing);
        assertEquals("提交留言成功！", ShadowToast.getTextOfLatestToast());
        List<Row> feedback = CommunityServer.shared().store().feedback;
        assertEquals(before + 1, feedback.size());
        Row row = feedback.get(before);
        // The stored owner is the logged-in user's Id, and the form has no field for it.
        assertEquals(CommunityServer.shared().store().user("zhangsan").s("Id"), row.s("OwnerId"));
        assertEquals("张三|13800000001|电梯按钮失灵",
                row.s("Contacts") + "|" + row.s("ContactWay") + "|" + row.s("Content"));
    }

    @Test
    public void feedbackWithoutAReplyStaysOpenUntilBack() throws Exception {
        // Create never answers, yet the failure toast still appears. The form stays open until the
        // left title button closes it.
        CommunityServer.shared().drop("FeedBackService/Create");
        FeedbackActivity form = openFeedback();
        type(form, R.id.feedback_name, "张三");
        type(form, R.id.feedback_phone, "13800000001");
        type(form, R.id.feedback_liuyan, "电梯按钮失灵");
        form.findViewById(R.id.ib_right_1).performClick();
        Screens.waitFor(() -> "提交留言失败,请稍候重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        form.findViewById(R.id.ib_left).performClick();
        assertTrue(form.isFinishing());
    }

    // ---- helpers ----

    private static KnowledgeActivity openYellowPages(MainActivity home) {
        return Screens.open(Screens.tile(home, "BusinessService"), KnowledgeActivity.class);
    }

    /** Home, the steward services tile, then the title bar's right button. */
    private static FeedbackActivity openFeedback() throws Exception {
        // The title bar's right button on the steward screen opens the form. On the form, the same
        // button id submits.
        ButlerServiceActivity services = Screens.open(Screens.tile(Screens.login("zhangsan", "123456"), "Steward"),
                ButlerServiceActivity.class);
        services.findViewById(R.id.ib_right_1).performClick();
        FeedbackActivity form = Screens.open(shadowOf(services).getNextStartedActivity(), FeedbackActivity.class);
        assertTrue(form.findViewById(R.id.ib_right_1).isShown());
        return form;
    }

    private static String cell(GridView grid, int position) {
        return text(grid.getAdapter().getView(position, null, grid), R.id.name);
    }

    /** The picture of the list's first shown row. */
    private static int picture(ListView list) {
        // Child 0 is the first row currently on screen, which is not necessarily adapter position
        // 0.
        return bitmapWidth(((ImageView) list.getChildAt(0).findViewById(R.id.image)).getDrawable());
    }

    /** Lays the list out as it stands, then binds and lays out its rows anew, as after a reload. */
    private static void rebind(ListView list) {
        // The first layout settles any pending changes. notifyDataSetChanged only marks the data
        // as changed, and the second layout then has the list bind its rows again.
        layout(list);
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        layout(list);
    }

    private static void layout(ListView list) {
        // This measures at the list's current size with EXACTLY, so layout keeps the same bounds.
        // A list that has never been laid out has size zero and gets no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static int bitmapWidth(Drawable drawable) {
        // instanceof is false for null, so a missing drawable also gives -1.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
