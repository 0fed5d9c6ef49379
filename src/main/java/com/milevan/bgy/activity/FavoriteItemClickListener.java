/*
 * Opens goods details when a favorites row is tapped: the tapped adapter item is cast to GoodsDto
 * and handed, with the activity, to a GoodsInfoLoadTask.
 */
package com.milevan.bgy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.milevan.bgy.soap.model.GoodsDto;
import com.milevan.bgy.ui.component.GoodsInfoLoadTask;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final MyFavActivity activity;

    FavoriteItemClickListener(MyFavActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击加载商品信息
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold GoodsDto items, or this cast throws.
        GoodsDto goods = (GoodsDto) parent.getAdapter().getItem(position);
        // 加载商品详情信息
        new GoodsInfoLoadTask(activity, goods).execute(new Object[0]);
    }
}
