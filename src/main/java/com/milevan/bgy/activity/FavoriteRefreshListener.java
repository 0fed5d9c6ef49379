/*
 * Retry hook for the favorites loading view; each reload request runs the activity's loadFavorites
 * again.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.ui.component.ReloadListener;

class FavoriteRefreshListener implements ReloadListener {
    final MyFavActivity activity;

    FavoriteRefreshListener(MyFavActivity value) {
        this.activity = value;
    }

    @Override
    public void onReload() {
        activity.loadFavorites();
    }
}
