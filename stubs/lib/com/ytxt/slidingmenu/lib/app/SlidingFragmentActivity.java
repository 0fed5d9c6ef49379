// Stand-in for the SlidingMenu library's SlidingFragmentActivity (jfeinstein10), repackaged as com.ytxt.slidingmenu.lib.app.
package com.ytxt.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.ytxt.slidingmenu.lib.SlidingMenu;

/**
 * A FragmentActivity whose window holds a SlidingMenu: setContentView fills the content that
 * slides, setBehindContentView the menu under it. The SlidingMenu becomes the window's content on
 * the first of these calls, so both layouts can be found with findViewById and a fragment can be
 * put into a container of the menu layout in onCreate.
 */
public class SlidingFragmentActivity extends FragmentActivity {

    private SlidingMenu slidingMenu;
    private boolean menuAttached;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingMenu = new SlidingMenu(this);
    }

    /** Installed late, so that subclasses can still request window features after onCreate. */
    private void attachMenu() {
        if (!menuAttached) {
            menuAttached = true;
            super.setContentView(slidingMenu, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        slidingMenu.setContent(layoutResID);
        attachMenu();
    }

    @Override
    public void setContentView(View view) {
        slidingMenu.setContent(view);
        attachMenu();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
        setContentView(view);
    }

    public void setBehindContentView(int layoutResID) {
        slidingMenu.setMenu(layoutResID);
        attachMenu();
    }

    public void setBehindContentView(View view) {
        slidingMenu.setMenu(view);
        attachMenu();
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public void toggle() {
        slidingMenu.toggle();
    }

    public void showMenu() {
        slidingMenu.showMenu();
    }

    public void showContent() {
        slidingMenu.showContent();
    }
}
