/*
 * Loads the drawer's contents lazily: the first time the menu drawer reaches the open state,
 * messageLoader restarts and refreshOrders runs.
 */
package com.milevan.bgy.activity;

import net.simonvt.menudrawer.MenuDrawer;

class MainDrawerStateListener implements MenuDrawer.OnDrawerStateChangeListener {
    final MainActivity activity;

    MainDrawerStateListener(MainActivity value) {
        this.activity = value;
    }

    @Override
    public void onDrawerStateChange(int oldState, int newState) {
        if (!activity.dataLoaded && newState == MenuDrawer.STATE_OPEN) {
            // Set before loading, so later openings skip this step.
            activity.dataLoaded = true;
            activity.messageLoader.reload();
            activity.refreshOrders();
        }
    }
}
