/*
 * Menu item click listener held by MainActivity; onItemClick has an empty body.
 */
package com.milevan.bgy.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 菜单项点击事件
 */
class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity value) {
        this.activity = value;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
