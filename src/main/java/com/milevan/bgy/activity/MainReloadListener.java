/*
 * Retry hook for the broadcast area: it resets messageLoader to loading and calls refreshOrders,
 * the same pair the drawer listener runs on its first opening.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.ui.component.ReloadListener;

/**
 * 主界面重新加载监听器
 */
class MainReloadListener implements ReloadListener {
    final MainActivity activity;

    MainReloadListener(MainActivity value) {
        this.activity = value;
    }

    @Override
    public void onReload() {
        activity.messageLoader.reload();
        activity.refreshOrders();
    }
}
