package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milevan.bgy.activity.ButlerActivity;
import com.milevan.bgy.activity.ButlerCallActivity;
import com.milevan.bgy.activity.ButlerMessageBoardActivity;
import com.milevan.bgy.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import stubserver.CommunityServer;
import stubserver.Store.Row;

/**
 * Jobs 38-40: the user's butler from the home tile "Butler", the butler message board and a
 * message left for the butler.
 */
@RunWith(AppTestRunner.class)
public class ButlerJobsTest {

    @Before
    public void resetServer() {
        // The server outlives each test, and tests remove, add and clear its rows, so without this
        // reset one test's edits would change what the next one loads.
        CommunityServer.shared().reset();
    }

    private static ButlerActivity openButler(String user, String password) throws Exception {
        MainActivity main = Screens.login(user, password);
        // Screens.open turns the intent the tile starts into a running ButlerActivity, so callers
        // can wait on its views straight away.
        return Screens.open(Screens.tile(main, "Butler"), ButlerActivity.class);
    }

    @Test
    public void butlerShowsTheUsersButlerAndItsButtonsLeadOn() throws Exception {
        ButlerActivity butler = openButler("zhangsan", "123456");
        TextView name = butler.findViewById(R.id.name);
        // The butler arrives from the server asynchronously, so the phone and mail fields are read
        // only after the name has appeared.
        Screens.waitFor(() -> "王建国".contentEquals(name.getText()));
        TextView phone = butler.findViewById(R.id.phone);
        TextView mail = butler.findViewById(R.id.remark_message);
        assertEquals("020-88880001", phone.getText().toString());
        assertEquals("wangjianguo@community.example", mail.getText().toString());

        // Each tap on a contact field starts an activity, and getNextStartedActivity removes it
        // from the queue, so the following call sees the next tap's intent.
        phone.performClick();
        Intent dial = shadowOf(butler).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-88880001", dial.getDataString());
        mail.performClick();
        Intent send = shadowOf(butler).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        assertEquals("mailto:wangjianguo@community.example", send.getDataString());

        // The book button leads to the message board and the top-right button to the call form;
        // only the started component's class is checked, and neither screen is opened.
        butler.findViewById(R.id.book_button).performClick();
        assertEquals(ButlerMessageBoardActivity.class.getName(),
                shadowOf(butler).getNextStartedActivity().getComponent().getClassName());
        butler.findViewById(R.id.ib_right_1).performClick();
        assertEquals(ButlerCallActivity.class.getName(),
                shadowOf(butler).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWithoutButlerIsToldSo() throws Exception {
        ButlerActivity butler = openButler("lisi", "654321");
        // The user logged in here has no butler, so the loading view shows its empty-state
        // message, and the book button then starts nothing.
        assertEquals("您尚未预定管家服务", loaderMessage(butler.findViewById(R.id.loading_butler)));
        butler.findViewById(R.id.book_button).performClick();
        assertEquals(null, shadowOf(butler).getNextStartedActivity());
    }

    @Test
    public void aButlerThatFailsToLoadCanBeRetried() throws Exception {
        List<Row> butlers = CommunityServer.shared().store().butlers;
        // Taking out the first butler row, the one this user's screen needs, makes the load fail.
        // The row is put back before the tap on the failure layout, so the retry finds it and
        // fills the name.
        Row wang = butlers.remove(0);
        ButlerActivity butler = openButler("zhangsan", "123456");
        View loader = butler.findViewById(R.id.loading_butler);
        Screens.waitFor(() -> "获取管家信息失败，请点击重试".equals(loaderMessage(loader)));
        butlers.add(wang);
        loader.findViewById(R.id.layout_loadingfail).performClick();
        TextView name = butler.findViewById(R.id.name);
        Screens.waitFor(() -> "王建国".contentEquals(name.getText()));
    }

    @Test
    public void messageBoardShowsRepliesAndPages() throws Exception {
        // The first board holds the two messages the reset leaves: the first still unanswered, the
        // second already with a reply.
        ListView first = openBoard().<PullToRefreshListView>findViewById(R.id.list_messages).getRefreshableView();
        Screens.waitFor(() -> first.getAdapter() != null && first.getAdapter().getCount() == 2);
        assertEquals("管家未回复", rowText(first, 0, R.id.message_item_status));
        assertTrue(rowText(first, 0, R.id.message_item_time).contains("请问端午节活动几点开始？"));
        assertTrue(rowText(first, 1, R.id.message_item_reply).startsWith("已安排"));

        // 23 more messages: the first page holds 20, a pull up adds the other 5.
        List<Row> feedback = CommunityServer.shared().store().feedback;
        for (int k = 0; k < 23; k++) {
            // Suffix 10 + k keeps the id's last group at twelve characters with a distinct value
            // for each of the 23 rows. Day k + 1 makes k = 22 the newest, so it must head the
            // list.
            feedback.add(new Row().set("Id", "f1000000-0000-0000-0000-1000000000" + (10 + k)).set("OwnerId", ZHANGSAN)
                    .set("Contacts", "张三").set("Content", "留言" + k)
                    .set("CreateTime", String.format("2024-06-%02d 10:00:00", k + 1)).set("isAnswer", false));
        }
        // A fresh login and board load the enlarged list from the start; the earlier board still
        // holds only its two rows.
        PullToRefreshListView pull = openBoard().findViewById(R.id.list_messages);
        ListView list = pull.getRefreshableView();
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        assertTrue(rowText(list, 0, R.id.message_item_time).contains("留言22"));
        // Pulling up at the bottom asks for the next page. The wait also requires the refresh to
        // end, so the count is final: 20 + 5 = 25, with the oldest original message as the last
        // row.
        pull(pull, false);
        Screens.waitFor(() -> list.getAdapter().getCount() > 20 && !pull.isRefreshing());
        assertEquals(25, list.getAdapter().getCount());
        assertTrue(rowText(list, 24, R.id.message_item_time).contains("厨房水管漏水"));
    }

    @Test
    public void messageLeftForTheButlerIsStoredAndShowsOnTheBoard() throws Exception {
        // With the feedback list empty, the board first shows its empty-state message, and the
        // message sent below becomes the store's only row, read back at index 0.
        CommunityServer.shared().store().feedback.clear();
        ButlerActivity butler = openButler("zhangsan", "123456");
        Screens.waitFor(() -> butler.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        butler.findViewById(R.id.book_button).performClick();
        ButlerMessageBoardActivity emptyBoard = Screens.open(shadowOf(butler).getNextStartedActivity(),
                ButlerMessageBoardActivity.class);
        View emptyLoader = emptyBoard.findViewById(R.id.loading_message_board);
        Screens.waitFor(() -> "当前用户无留言记录".equals(loaderMessage(emptyLoader)));

        butler.findViewById(R.id.ib_right_1).performClick();
        ButlerCallActivity call = Screens.open(shadowOf(butler).getNextStartedActivity(), ButlerCallActivity.class);
        EditText message = call.findViewById(R.id.edit_call_butler_message);
        ((EditText) call.findViewById(R.id.edit_call_butler_contact)).setText("13800000001");
        message.setText("厨房水管漏水，请尽快上门");
        call.findViewById(R.id.ib_right_1).performClick();
        // While the send runs, the latest dialog is a progress dialog; the wait ends when the
        // result dialog replaces it.
        Screens.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("留言成功", shadowOf(done).getMessage().toString());
        Row stored = CommunityServer.shared().store().feedback.get(0);
        assertEquals(ZHANGSAN, stored.s("OwnerId"));
        assertEquals("厨房水管漏水，请尽快上门", stored.s("Content"));
        assertEquals("13800000001", stored.s("ContactWay"));
        // The stored contact name is the login name, although the form's name field is not typed
        // in this test.
        assertEquals("zhangsan", stored.s("Contacts"));
        // Confirming the result dialog finishes the call form once the main looper has run the
        // posted work.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.isFinishing());

        // The new board is opened after the send, so its load includes the stored message, shown
        // as unanswered.
        ButlerMessageBoardActivity board = openBoard();
        ListView list = board.<PullToRefreshListView>findViewById(R.id.list_messages).getRefreshableView();
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("管家未回复", rowText(list, 0, R.id.message_item_status));
        assertTrue(rowText(list, 0, R.id.message_item_time).contains("厨房水管漏水，请尽快上门"));
    }

    @Test
    public void callFormChecksItsFieldsInOrder() throws Exception {
        // Each tap checks the fields in turn and stops at the first bad one, so filling one field
        // at a time moves the error on to the next field.
        ButlerActivity butler = openButler("zhangsan", "123456");
        Screens.waitFor(() -> butler.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        butler.findViewById(R.id.ib_right_1).performClick();
        ButlerCallActivity call = Screens.open(shadowOf(butler).getNextStartedActivity(), ButlerCallActivity.class);
        EditText name = call.findViewById(R.id.edit_call_butler_name);
        EditText contact = call.findViewById(R.id.edit_call_butler_contact);
        EditText message = call.findViewById(R.id.edit_call_butler_message);
        // A single space counts as empty for the name check.
        name.setText(" ");
        call.findViewById(R.id.ib_right_1).performClick();
        assertEquals("业主姓名不能为空", name.getError().toString());
        name.setText("张三");
        call.findViewById(R.id.ib_right_1).performClick();
        assertEquals("联系方式不能为空", contact.getError().toString());
        contact.setText("13800000001");
        call.findViewById(R.id.ib_right_1).performClick();
        assertEquals("请输入留言内容", message.getError().toString());
        // The padded message is still refused by the length check, so the surrounding spaces do
        // not count toward its length.
        message.setText(" 水管漏水了 ");
        call.findViewById(R.id.ib_right_1).performClick();
        assertEquals("留言内容至少6个字以上", message.getError().toString());
        // Both refused taps sent nothing: the store still holds only the two messages it had after
        // the reset.
        assertEquals(2, CommunityServer.shared().store().feedback.size());
    }

    // ---- helpers ----

    private static final String ZHANGSAN = "20000000-0000-0000-0000-000000000001";

    /** Logs in as zhangsan and opens the message board from the butler screen. */
    private static ButlerMessageBoardActivity openBoard() throws Exception {
        ButlerActivity butler = openButler("zhangsan", "123456");
        // Waiting for the content view makes sure the butler has loaded before the book button is
        // tapped.
        Screens.waitFor(() -> butler.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        butler.findViewById(R.id.book_button).performClick();
        return Screens.open(shadowOf(butler).getNextStartedActivity(), ButlerMessageBoardActivity.class);
    }

    /** The message of a loading view that shows its failed or empty state; null otherwise. */
    static String loaderMessage(View loader) {
        // The failed and empty states both show through the same layout_loadingfail child, so one
        // check serves both; a hidden loader or child gives null.
        if (loader.getVisibility() != View.VISIBLE
                || loader.findViewById(R.id.layout_loadingfail).getVisibility() != View.VISIBLE)
            return null;
        return ((TextView) loader.findViewById(R.id.tvw_failmsg)).getText().toString();
    }

    private static String rowText(ListView list, int position, int id) {
        // The ListView's adapter counts header views ahead of the data, so the data position is
        // shifted by the header count. The row is built fresh with no view to reuse, and hidden
        // text reads as "", so a missing reply compares as empty.
        View row = list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
        TextView text = row.findViewById(id);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    /** Pulls the list down at its top, or up at its bottom, past the refresh threshold. */
    private static void pull(PullToRefreshListView view, boolean down) {
        ListView list = view.getRefreshableView();
        if (!down) {
            // Selecting the last item scrolls the list to its bottom, where a pull up loads more;
            // the idle lets that scroll and layout settle.
            list.setSelection(list.getCount() - 1);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The drag starts at the view's middle and moves 600 pixels in ten even steps. With a
        // height of 800, from = 400, and a pull up passes 340, 280 and so on down to -200, where
        // the up event lands.
        float from = view.getHeight() / 2f;
        float to = down ? from + 600 : from - 600;
        // Every event carries the same time t as both down time and event time.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100,
                    from + (to - from) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, to, 0));
    }
}
