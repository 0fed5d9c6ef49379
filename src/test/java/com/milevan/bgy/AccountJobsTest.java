/*
 * Drives the account flows through Robolectric against the shared stub community server, whose
 * data is reset before every test. Each test opens screens through the Screens helpers, clicks
 * real widgets and then checks what the user would see: toasts, dialogs, field errors and started
 * intents. Network work finishes on its own schedule, so results are awaited with Screens.waitFor
 * rather than asserted right after a click. Rows in the server's store are read back through
 * user(), to prove that a request changed server state and not only the screen.
 */
package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.milevan.bgy.activity.ChangePasswordActivity;
import com.milevan.bgy.activity.LoginActivity;
import com.milevan.bgy.activity.MainActivity;
import com.milevan.bgy.activity.RegisterWebActivity;
import com.milevan.bgy.activity.SystemSettingsActivity;
import com.milevan.bgy.activity.UserManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.CommunityServer;
import stubserver.Store;

/**
 * Jobs of the account: log in, register, auto-login, change password, log out and exit.
 */
@RunWith(AppTestRunner.class)
public class AccountJobsTest {

    @Before
    public void resetServer() {
        // The server is shared by all tests, so without this reset a changed password, a new
        // account or a dropped call from one test would still be there in the next.
        CommunityServer.shared().reset();
    }

    @Test
    public void logInSavesTheRecordAndOpensHome() throws Exception {
        Activity login = Screens.launch();
        type(login, "zhangsan", "123456");
        login.findViewById(R.id.loginButton).performClick();
        // The progress dialog opens synchronously on the click, before any answer arrives, so it
        // can be checked at once.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // peekNextStartedActivity leaves the intent in the queue, so the getNextStartedActivity
        // call below still finds it.
        Screens.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("zhangsan", AppHolder.getLoginInfo().userName);
        // The server writes this column on a successful login, so a non-empty value shows that the
        // request reached it.
        assertFalse(user("zhangsan").s("LastLoginDate").isEmpty());

        // The next start fills in the saved credentials.
        Activity again = Screens.launch();
        assertEquals("zhangsan", text(again, R.id.userNameInput));
        assertEquals("123456", text(again, R.id.passwordInput));
        // the saved password stays out of backups
        assertEquals(0, again.getApplicationInfo().flags & ApplicationInfo.FLAG_ALLOW_BACKUP);
    }

    @Test
    public void logInRefusesAnEmptyPasswordAWrongOneAndNoNetwork() throws Exception {
        Activity login = Screens.launch();
        type(login, "zhangsan", "");
        login.findViewById(R.id.loginButton).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // No dialog at all means the empty password was refused before any progress dialog or
        // request was started.
        assertNull(ShadowDialog.getLatestDialog());

        type(login, "zhangsan", "654321");
        login.findViewById(R.id.loginButton).performClick();
        // The dialog is captured before waiting, so that once the refusal toast appears the test
        // can check that this same dialog was closed.
        Dialog progress = ShadowDialog.getLatestDialog();
        Screens.waitFor(() -> "登录失败,请检查用户名或密码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        // With no active network the next click opens the no-network alert instead of sending a
        // request.
        shadowOf(login.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        login.findViewById(R.id.loginButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前无可用网络,请检查网络!", shadowOf(dialog).getMessage().toString());
        assertEquals("网络设置", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative button is the one labelled for network settings; it opens the system
        // wireless settings.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(login).getNextStartedActivity().getAction());

        // The network is still off, so the same alert comes back; its positive button closes the
        // login screen.
        login.findViewById(R.id.loginButton).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(login::isFinishing);
    }

    @Test
    public void registerPageClosesWhenItLeadsToLogin() throws Exception {
        Activity login = Screens.launch();
        login.findViewById(R.id.registerButton).performClick();
        RegisterWebActivity register = Screens.open(shadowOf(login).getNextStartedActivity(),
                RegisterWebActivity.class);
        WebView web = register.findViewById(R.id.web_view);
        // The register page's address is built from the stub server's base URL, so the web view's
        // last loaded URL can be compared exactly.
        String page = CommunityServer.shared().baseUrl() + "/Api/WAccount/Register";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Calling onPageFinished by hand stands in for the page load, after which the web view
        // must be visible.
        client.onPageFinished(web, page);
        assertEquals(View.VISIBLE, web.getVisibility());

        // The page's form, sent as the browser sends it, creates the account and leads on.
        Matcher form = Pattern.compile("action=\"([^\"]+)\"").matcher(get(page));
        assertTrue(form.find());
        String action = new URL(new URL(page), form.group(1)).toString();
        String next = new URL(new URL(action), post(action, "UserName=wangwu&Password=abc123")).toString();
        assertNotNull(user("wangwu"));

        // Both URLs are taken over by the client, but only the one the form leads to after
        // registering closes the screen; the action URL keeps it open.
        assertTrue(client.shouldOverrideUrlLoading(web, action));
        assertFalse(register.isFinishing());
        assertTrue(client.shouldOverrideUrlLoading(web, next));
        assertTrue(register.isFinishing());
    }

    @Test
    public void autoLoginFollowsTheToggle() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        ToggleButton toggle = userManager(main).findViewById(R.id.tog_autologin);
        // Auto-login starts off; one click turns it on for the next start.
        assertFalse(toggle.isChecked());
        toggle.performClick();

        Activity login = Screens.launch();
        // With auto-login on, a fresh launch goes to the home screen without anything being typed.
        Screens.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // The user manager screen is opened again, so the toggle's state is read back rather than
        // taken from the old view.
        toggle = userManager(main).findViewById(R.id.tog_autologin);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // After auto-login is turned off, launching adds no shown dialog, so no progress dialog
        // and no automatic login was started.
        int shown = ShadowDialog.getShownDialogs().size();
        Screens.launch();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void changePasswordLetsOnlyTheNewPasswordIn() throws Exception {
        ChangePasswordActivity page = changePassword(Screens.login("zhangsan", "123456"));
        submit(page, "123456", "abc1234", "abc1234");
        // Success is reported in an alert, not a toast, and only after the server answers, hence
        // the wait on its message.
        Screens.waitFor(() -> "修改密码成功，请记住新密码".equals(
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // The store now holds the new password, so the change was sent to the server.
        assertEquals("abc1234", user("zhangsan").s("Password"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(page::isFinishing);
    }

    @Test
    public void changePasswordChecksTheFieldsAndTheOldPassword() throws Exception {
        ChangePasswordActivity page = changePassword(Screens.login("zhangsan", "123456"));
        // The local checks run in order: old password, new password, length, confirmation. Each
        // failing field gets its own EditText error. A five-character new password fails the 6 to
        // 15 range.
        submit(page, "", "abc1234", "abc1234");
        assertEquals("请输入旧密码", error(page, R.id.oldPasswordField));
        submit(page, "123456", "", "abc1234");
        assertEquals("请输入新密码", error(page, R.id.newPasswordField));
        submit(page, "123456", "abc12", "abc12");
        assertEquals("密码长度需要6-15个字符", error(page, R.id.newPasswordField));
        submit(page, "123456", "abc1234", "");
        assertEquals("请输入确认密码", error(page, R.id.confirmPasswordField));
        // Only a mismatch between the new and confirmation passwords is reported by a toast rather
        // than a field error.
        submit(page, "123456", "abc1234", "abc1235");
        assertEquals("新密码与确认密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());

        // A wrong old password passes the local checks and is refused by the server; the stored
        // password stays the same and the page stays open.
        submit(page, "111111", "abc1234", "abc1234");
        Screens.waitFor(() -> "修改密码失败，请确认旧密码输入是否正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", user("zhangsan").s("Password"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void logOutReturnsToTheLoginScreen() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        // The button with id btnShare is the one that opens the system settings screen.
        main.findViewById(R.id.btnShare).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        SystemSettingsActivity settings = Screens.open(started, SystemSettingsActivity.class);
        settings.findViewById(R.id.btn_logout).performClick();
        assertTrue(settings.isFinishing());

        // Robolectric does not hand a finished activity's result to its caller, so the settings
        // result code is given to the home screen here. The home screen then finishes and starts
        // the login screen with the logout extra set.
        shadowOf(main).receiveResult(started, shadowOf(settings).getResultCode(), null);
        assertTrue(main.isFinishing());
        Intent back = shadowOf(main).getNextStartedActivity();
        assertTrue(back.getBooleanExtra("logout", false));
        LoginActivity login = Screens.open(back, LoginActivity.class);
        // After logging out, the login screen still fills in the user name.
        assertEquals("zhangsan", text(login, R.id.userNameInput));
    }

    @Test
    public void backTwiceLeavesTheHomeScreen() throws Exception {
        MainActivity main = Screens.login("zhangsan", "123456");
        // The first back press only warns with a toast. The second, sent straight after it, closes
        // the home screen.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    private static Store.Row user(String name) {
        return CommunityServer.shared().store().user(name);
    }

    private static void type(Activity login, String userName, String password) {
        ((EditText) login.findViewById(R.id.userNameInput)).setText(userName);
        ((EditText) login.findViewById(R.id.passwordInput)).setText(password);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        // Returns null when no error is set, so a test can compare against null as well as against
        // a message.
        return error == null ? null : error.toString();
    }

    private static UserManagerActivity userManager(MainActivity main) {
        main.findViewById(R.id.btnUserManager).performClick();
        // The started intent is opened as a running user manager activity, so the test can reach
        // its widgets.
        return Screens.open(shadowOf(main).getNextStartedActivity(), UserManagerActivity.class);
    }

    private static ChangePasswordActivity changePassword(MainActivity main) {
        UserManagerActivity manager = userManager(main);
        // The button with id btn_user_logout is the one that starts the change-password screen.
        manager.findViewById(R.id.btn_user_logout).performClick();
        return Screens.open(shadowOf(manager).getNextStartedActivity(), ChangePasswordActivity.class);
    }

    /**
     * All three fields are set on every call, so text from an earlier submit never carries over
     * into the next check.
     */
    private static void submit(ChangePasswordActivity page, String old, String fresh, String confirm) {
        ((EditText) page.findViewById(R.id.oldPasswordField)).setText(old);
        ((EditText) page.findViewById(R.id.newPasswordField)).setText(fresh);
        ((EditText) page.findViewById(R.id.confirmPasswordField)).setText(confirm);
        page.findViewById(R.id.submitButton).performClick();
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The whole body is read as UTF-8; try-with-resources closes the stream even when
            // reading fails.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Posts a form without following the answer's redirect; returns where it leads. */
    private static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the 302 status and its Location header stay readable.
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Fails the test unless the server answered the form with a redirect. The Location may be
        // relative, so callers resolve it.
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }
}
