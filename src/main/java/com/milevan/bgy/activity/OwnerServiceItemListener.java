/*
 * Handles clicks in the owner-service list. Tapping a type starts a background load of that type's
 * services, while the type's "all" button and a single service only show a toast naming what was
 * tapped.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.goods.model.Described;
import com.milevan.bgy.goods.model.Labeled;
import com.milevan.bgy.ui.adapter.CommonServiceListener;
import com.milevan.bgy.util.ToastHelper;

class OwnerServiceItemListener implements CommonServiceListener {
    final OwnerServiceActivity activity;

    OwnerServiceItemListener(OwnerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Described type) {
        // Each tap starts a separate task, so repeated taps run separate loads.
        new OwnerServiceLoadTask(this, type).execute(new Object[0]);
    }

    @Override
    public void onItemViewClick(Described type, View view) {
        ToastHelper.showToast(this.activity, String.format("点击了 %s 的 全部按钮 ", new Object[]{type.getDescription()}));
    }

    @Override
    public void onItemSpecClick(Described type, Labeled service) {
        ToastHelper.showToast(this.activity, String.format("点击了 %s 的 %s ", new Object[]{type.getDescription(), service.getTitle()}));
    }
}
