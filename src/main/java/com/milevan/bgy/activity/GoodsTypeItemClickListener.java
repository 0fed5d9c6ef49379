/*
 * Turns a tap on a goods row into a GoodsInfoLoadTask for that row's GoodsDto.
 */
package com.milevan.bgy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.milevan.bgy.soap.model.GoodsDto;
import com.milevan.bgy.ui.component.GoodsInfoLoadTask;

class GoodsTypeItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsTypeActivity activity;
    GoodsTypeItemClickListener(GoodsTypeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // The item is read from the list view's own adapter, so the position is resolved by
        // whatever adapter the list holds, not by the activity's goods list.
        GoodsDto goodsDto = (GoodsDto) parent.getAdapter()
                .getItem(position);

        new GoodsInfoLoadTask(activity, goodsDto).execute(new Object[0]);
    }
}
