/*
 * Exercises the delivery-address screens against the stub server: loading the list and retrying
 * after a failure, choosing the default address, and adding, editing and deleting an address. Each
 * test reaches the list from the service centre after the locally stored default address has been
 * cleared. Outcomes are checked twice: on screen through the list rows, and in the server store's
 * addresses rows or in AddressDbHelper. Dialog, result and text helpers come from
 * CartOrderJobsTest, so activity results are passed back by hand through returnResult.
 */
package com.milevan.bgy;

import static com.milevan.bgy.CartOrderJobsTest.latestDialog;
import static com.milevan.bgy.CartOrderJobsTest.returnResult;
import static com.milevan.bgy.CartOrderJobsTest.serviceCentre;
import static com.milevan.bgy.CartOrderJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.milevan.bgy.activity.AddOrderContactActivity;
import com.milevan.bgy.activity.MainActivity;
import com.milevan.bgy.activity.SelectOrderContactActivity;
import com.milevan.bgy.activity.ServiceCenterActivity;
import com.milevan.bgy.cart.AddressDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubserver.CommunityServer;
import stubserver.Store;

/**
 * The delivery addresses: the list, the default address, adding, editing and deleting.
 */
@RunWith(AppTestRunner.class)
public class AddressJobsTest {

    /**
     * The id of the one address the reset store holds for the first test user; tapping its row
     * must save this id as the local default.
     */
    static final String ADDRESS = "f2000000-0000-0000-0000-000000000001";

    /**
     * Taken when the test instance is built. Assertions read its addresses list and users directly
     * to see what requests changed.
     */
    private final Store store = CommunityServer.shared().store();

    @Before
    public void resetServer() {
        CommunityServer.shared().reset();
    }

    @Test
    public void addressListShowsTheUsersAddressesAndATappedRowBecomesTheDefault() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        // Dropping this call makes the list request fail, so the failure view and its message
        // appear; the reset below makes it answer again.
        CommunityServer.shared().drop("OwnerService/GetDeliveryAddressList");
        SelectOrderContactActivity select = open(main);
        View failed = select.findViewById(R.id.layout_loadingfail);
        Screens.waitFor(failed::isShown);
        assertEquals("获取收货人信息失败,请点击重试", text(select, R.id.tvw_failmsg));

        // A tap on the message loads the list again.
        CommunityServer.shared().reset();
        failed.performClick();
        ListView list = select.findViewById(R.id.list);
        // The list is filled after the server answers, so the test waits for the single row
        // instead of reading it at once.
        Screens.waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("张三  13800000001", text(row, R.id.contact_name_text));
        assertEquals("广东省 凤凰城一区3栋1201", text(row, R.id.order_count));
        // Before the tap the row shows the plain mark, because open() cleared any saved default.
        assertEquals(R.drawable.ic_add, icon(row));

        row.performClick();
        Screens.waitFor(() -> true);
        assertEquals(ADDRESS, AddressDbHelper.getInstance(select).getAddress().id);
        // The same row now shows the default mark and the screen stays open; only the back button
        // closes it, with result code 1.
        assertEquals(R.drawable.ic_def_add, icon(list.getChildAt(0)));
        assertFalse(select.isFinishing());
        select.findViewById(R.id.ib_left).performClick();
        assertTrue(select.isFinishing());
        assertEquals(1, shadowOf(select).getResultCode());
    }

    @Test
    public void addingAnAddressChecksTheFormAndStoresWhatWasTyped() throws Exception {
        SelectOrderContactActivity select = addresses("lisi", "654321");
        ListView list = select.findViewById(R.id.list);
        // This user has no address of their own, so the failure view shows the empty-list message
        // rather than rows.
        Screens.waitFor(() -> select.findViewById(R.id.layout_loadingfail).isShown());
        assertEquals("暂无收货人地址信息,请添加", text(select, R.id.tvw_failmsg));
        // The add screen is opened and left once with back first, to show that leaving it closes
        // it. It is then opened again for the real form.
        select.findViewById(R.id.ib_right_1).performClick();
        AddOrderContactActivity left = Screens.open(shadowOf(select).getNextStartedActivity(), AddOrderContactActivity.class);
        left.findViewById(R.id.ib_left).performClick();
        assertTrue(left.isFinishing());
        select.findViewById(R.id.ib_right_1).performClick();
        Intent toAdd = shadowOf(select).getNextStartedActivity();
        AddOrderContactActivity add = Screens.open(toAdd, AddOrderContactActivity.class);
        View save = add.findViewById(R.id.ib_right_1);

        // Saving checks the name, then the phone, then the address, and each toast names the first
        // empty one. The store still holds one address, so no failed save reached the server.
        save.performClick();
        assertEquals("姓名不能为空,请输入", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_add_order_contact_name, "王五");
        save.performClick();
        assertEquals("电话号码不能为空,请输入", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_add_order_contact_phone, "13900000003");
        save.performClick();
        assertEquals("地址信息不能为空,请输入", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.addresses.size());

        type(add, R.id.et_add_order_contact_city, "北京市");
        type(add, R.id.et_add_order_contact_address, "天誉二区8栋302");
        save.performClick();
        Screens.waitFor(add::isFinishing);
        assertEquals("收货地址创建成功", ShadowToast.getTextOfLatestToast());
        // The new address is appended after the existing one. Its owner is the logged-in user's
        // id. Province gets a value that none of the typed fields supplied, and the list row shows
        // that value in front of the street address.
        Store.Row added = store.addresses.get(1);
        assertEquals(store.user("lisi").s("Id"), added.s("OwnerId"));
        assertEquals("王五", added.s("Name"));
        assertEquals("13900000003", added.s("Tel"));
        assertEquals("北京市", added.s("City"));
        assertEquals("天誉二区8栋302", added.s("Address"));
        assertEquals("碧桂园天誉", added.s("Province"));

        // The add screen's result is handed back by hand, so the list reloads and shows the new
        // row.
        returnResult(add, select, toAdd);
        Screens.waitFor(() -> list.getChildCount() == 1);
        assertEquals("王五  13900000003", text(list.getChildAt(0), R.id.contact_name_text));
        assertEquals("碧桂园天誉 天誉二区8栋302", text(list.getChildAt(0), R.id.order_count));
    }

    @Test
    public void editingAnAddressUpdatesItOnTheServer() throws Exception {
        SelectOrderContactActivity select = addresses("zhangsan", "123456");
        ListView list = select.findViewById(R.id.list);
        Screens.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.contact_edit_btn).performClick();
        Intent toEdit = shadowOf(select).getNextStartedActivity();
        AddOrderContactActivity edit = Screens.open(toEdit, AddOrderContactActivity.class);
        // The edit screen uses the same activity as adding, but with the edit title and the row's
        // values already filled in.
        assertEquals("修改收货人", text(edit, R.id.tv_namebar));
        assertEquals("张三", text(edit, R.id.et_add_order_contact_name));
        assertEquals("13800000001", text(edit, R.id.et_add_order_contact_phone));
        assertEquals("凤凰城一区3栋1201", text(edit, R.id.et_add_order_contact_address));

        type(edit, R.id.et_add_order_contact_phone, "13800009999");
        edit.findViewById(R.id.ib_right_1).performClick();
        Screens.waitFor(edit::isFinishing);
        assertEquals("收货地址修改成功", ShadowToast.getTextOfLatestToast());
        // Still one row: editing updates the address and adds none. The untouched street address
        // shows that the unchanged fields were sent along with the new phone number.
        assertEquals(1, store.addresses.size());
        assertEquals("13800009999", store.addresses.get(0).s("Tel"));
        assertEquals("凤凰城一区3栋1201", store.addresses.get(0).s("Address"));

        returnResult(edit, select, toEdit);
        Screens.waitFor(() -> text(list.getChildAt(0), R.id.contact_name_text).equals("张三  13800009999"));
    }

    @Test
    public void deletingTheDefaultAddressDropsItOnTheServerAndLocally() throws Exception {
        SelectOrderContactActivity select = addresses("zhangsan", "123456");
        ListView list = select.findViewById(R.id.list);
        Screens.waitFor(() -> list.getChildCount() == 1);
        // The row is tapped first so that it is the default; deleting it must then also clear the
        // locally saved default.
        list.getChildAt(0).performClick();
        list.getChildAt(0).findViewById(R.id.contact_remove_btn).performClick();
        AlertDialog dialog = latestDialog();
        assertEquals("确定删除此收货地址？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The row goes after the server answers, so the wait is on the adapter's count. The store
        // and the local default are checked after it.
        Screens.waitFor(() -> list.getAdapter().getCount() == 0);
        assertTrue(store.addresses.isEmpty());
        assertNull(AddressDbHelper.getInstance(select).getAddress());
        CartOrderJobsTest.assertNoProgressShown();
    }

    // ---- helpers ----

    /** Logs in and opens the address list from the service centre, with no default address. */
    private static SelectOrderContactActivity addresses(String user, String password) throws Exception {
        return open(Screens.login(user, password));
    }

    private static SelectOrderContactActivity open(MainActivity main) {
        // Clears any default left by an earlier run, so every test starts with no default address
        // saved locally.
        AddressDbHelper.getInstance(main).deleteAddress();
        ServiceCenterActivity centre = serviceCentre(main);
        centre.findViewById(R.id.contacts).performClick();
        return Screens.open(shadowOf(centre).getNextStartedActivity(), SelectOrderContactActivity.class);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The drawable resource the row's default mark shows. */
    private static int icon(View row) {
        ImageView image = row.findViewById(R.id.default_contact_image);
        // getCreatedFromResId gives the resource id the drawable was loaded from, so it can be
        // compared with R.drawable constants.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
