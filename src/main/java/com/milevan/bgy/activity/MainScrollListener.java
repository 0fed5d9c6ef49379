/*
 * Lets the menu drawer take full-screen swipes only while the scroll view sits at its very bottom.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.ui.component.LazyScrollListener;
import com.milevan.bgy.ui.component.LazyScrollView;

import net.simonvt.menudrawer.MenuDrawer;

class MainScrollListener implements LazyScrollListener {
    final MainActivity activity;

    MainScrollListener(MainActivity value) {
        activity = value;
    }

    @Override
    public void onScrollChanged(LazyScrollView scrollView, int x, int y, int oldx, int oldy) {
        View contentView = scrollView.getChildAt(scrollView.getChildCount() - 1);
        // Pixels of content left below the visible area; for example, a content bottom of 2000, a
        // height of 800 and a scrollY of 1200 give 0, which enables the drawer.
        int distance = contentView.getBottom() - (scrollView.getHeight() + scrollView.getScrollY());

        if (distance == 0) {
            activity.menuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);
        } else {
            activity.menuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);
        }
    }
}
