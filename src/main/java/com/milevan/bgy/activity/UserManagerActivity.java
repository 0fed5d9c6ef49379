/*
 * Account management screen. The auto-login toggle starts checked unless LoginPreferences reports
 * a first login. Toggle changes and the logout text are handled by this screen's own listener
 * classes.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.milevan.bgy.R;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.LoginPreferences;

/**
 * 用户管理
 */
public class UserManagerActivity extends BasePhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_mgr);
        TitleBar titlebar = (TitleBar) findViewById(R.id.title_bar);
        titlebar.bindActivity(this);

        ToggleButton btnAutoLogin = (ToggleButton) findViewById(R.id.tog_autologin);
        // The initial state is the inverse of isFirstLogin, so it is unchecked for a first login
        // and checked otherwise.
        btnAutoLogin.setChecked(!LoginPreferences.isFirstLogin(getApplicationContext()));
        btnAutoLogin.setOnCheckedChangeListener(new UserManagerCheckedListener(this));

        TextView btnLogout = (TextView) findViewById(R.id.btn_user_logout);
        btnLogout.setOnClickListener(new UserManagerClickListener(this));
    }
}
