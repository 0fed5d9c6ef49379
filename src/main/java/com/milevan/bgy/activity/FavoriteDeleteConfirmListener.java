/*
 * Button handler of the delete confirmation dialog that passes its stored list position to the
 * activity's deleteFavorite.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;

class FavoriteDeleteConfirmListener implements DialogInterface.OnClickListener {
    final MyFavActivity activity;
    final int position;

    FavoriteDeleteConfirmListener(MyFavActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored; the position captured at construction picks the row.
        activity.deleteFavorite(position);
    }
}
