/*
 * A settings screen whose onClick dispatches on the view id. It handles logout, clearing the image
 * caches, an update check and a not-yet-available message. The update check runs through Umeng's
 * update agent, with updateChecker as its listener. onDestroy disables and releases the checker,
 * then clears the agent listener that checkUpdate registered.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.milevan.bgy.R;
import com.milevan.bgy.event.UpdateChecker;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.ToastHelper;
import com.umeng.update.UmengUpdateAgent;

public class SystemSettingsActivity extends BasePhoneActivity {
    private UpdateChecker updateChecker;

    private void checkUpdate() {
        ToastHelper.showToast(getApplicationContext(), "正在检查更新，请稍候");
        // The toast appears on every press, but a new check starts only when none is in progress,
        // so repeated taps do not stack checks.
        if (!updateChecker.isChecking()) {
            updateChecker.startCheck();
            // With the auto popup off, the update outcome is reported only to updateChecker
            // through the listener set next.
            UmengUpdateAgent.setUpdateAutoPopup(false);
            UmengUpdateAgent.setUpdateListener(updateChecker);
            UmengUpdateAgent.update(this);
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btn_logout) {
            // Result code 1 is what tells the calling screen that the user chose to log out.
            setResult(1);
            finish();
        } else if (v.getId() == R.id.btn_clear_cache) {
            imageLoader.clearMemoryCache();
            imageLoader.clearDiscCache();
            Toast.makeText(this, "缓存清除完毕", Toast.LENGTH_SHORT).show();
        } else if (v.getId() == R.id.btn_check_updates) {
            checkUpdate();
        } else if (v.getId() == R.id.btn_address_configure) {
            Toast.makeText(this, "功能建设中,敬请期待", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_settings);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.bindActivity(this);
        updateChecker = new UpdateChecker(this, true);
    }

    @Override
    protected void onDestroy() {
        if (updateChecker != null) {
            updateChecker.disable();
            updateChecker.release();
            updateChecker = null;
        }
        UmengUpdateAgent.setUpdateListener(null);
        super.onDestroy();
    }
}
