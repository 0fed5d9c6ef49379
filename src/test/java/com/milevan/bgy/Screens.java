package com.milevan.bgy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.milevan.bgy.activity.MainActivity;
import com.milevan.bgy.ui.component.MainMenuItemView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * What the job tests share: starting the launcher that the manifest names, and waiting for the
 * app's background work (real threads that post to the paused main looper).
 */
final class Screens {

    private Screens() {
    }

    /** The launcher activity, created by Robolectric from the manifest's MAIN/LAUNCHER entry. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /**
     * Logs in through the launcher as a user does and returns the home screen that the login
     * opened with its own Intent.
     */
    static MainActivity login(String userName, String password) throws ClassNotFoundException {
        Activity login = launch();
        ((EditText) login.findViewById(R.id.userNameInput)).setText(userName);
        ((EditText) login.findViewById(R.id.passwordInput)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return open(shadowOf(login).getNextStartedActivity(), MainActivity.class);
    }

    /**
     * Taps the home tile of the group code (once the tiles have loaded) and returns the Intent
     * that the tap started.
     */
    static Intent tile(MainActivity main, String code) {
        GridView grid = main.findViewById(R.id.menu_grid);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            MainMenuItemView view = (MainMenuItemView) grid.getAdapter().getView(i, null, grid);
            if (code.equals(view.getData().code))
                view.performClick();
        }
        return shadowOf(main).getNextStartedActivity();
    }

    /** Starts the activity of an Intent that the app built, as Android would. */
    static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertTrue("no screen started", intent != null);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
