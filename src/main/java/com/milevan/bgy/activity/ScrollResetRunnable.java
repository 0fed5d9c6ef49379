/*
 * Runnable that switches MainActivity from its loading state to the menu: it hides mainLoader,
 * shows mainMenuGrid and scrolls the given scroll view back to the top.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.ui.component.LazyScrollView;

class ScrollResetRunnable implements Runnable {
    final MainActivity activity;
    final LazyScrollView scrollView;

    ScrollResetRunnable(MainActivity value, LazyScrollView scrollView) {
        this.activity = value;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // 隐藏加载界面
        activity.mainLoader.setVisibility(View.INVISIBLE);
        // 显示菜单
        activity.mainMenuGrid.setVisibility(View.VISIBLE);
        // 定位到顶部
        scrollView.scrollTo(0, 0);
    }
}
