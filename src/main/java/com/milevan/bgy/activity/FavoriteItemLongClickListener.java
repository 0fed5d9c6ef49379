/*
 * Turns a long press on a favorites row into the activity's delete confirmation for that row's
 * position.
 */
package com.milevan.bgy.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 长按取消收藏
 */
class FavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final MyFavActivity activity;

    FavoriteItemLongClickListener(MyFavActivity activity) {
        this.activity = activity;
    }

    /**
     * 长按删除
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.confirmDelete(position);
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
