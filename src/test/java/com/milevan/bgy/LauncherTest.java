/*
 * Checks that the manifest's launcher is the login screen, and that it shows its form and refuses
 * an empty user name.
 */
package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.milevan.bgy.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * Started from the manifest, the launcher is the login screen.
 */
@RunWith(AppTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheLoginFormAndChecksTheUserName() throws Exception {
        Activity activity = Screens.launch();
        assertTrue(activity instanceof LoginActivity);
        EditText userName = activity.findViewById(R.id.userNameInput);
        EditText password = activity.findViewById(R.id.passwordInput);
        Button login = activity.findViewById(R.id.loginButton);
        Button register = activity.findViewById(R.id.registerButton);
        for (View view : new View[] {userName, password, login, register}) {
            assertTrue(view.isShown());
        }

        // Only the password is filled in. The toast is read right after the click, with no wait,
        // so the empty-name check runs on the click itself and sends no request.
        password.setText("123456");
        login.performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
    }
}
