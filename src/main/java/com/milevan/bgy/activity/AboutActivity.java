/*
 * Shows the about screen: the title bar is bound to this activity, and the version label shows the
 * app_version_name string resource after the prefix "Android v".
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.ui.component.TitleBar;

public class AboutActivity extends BasePhoneActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        TitleBar tbMain = (TitleBar) findViewById(R.id.tb_main);
        tbMain.bindActivity(this);

        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        tvVersion.setText(String.format("Android v%s", this
                .getString(R.string.app_version_name)));
    }
}
