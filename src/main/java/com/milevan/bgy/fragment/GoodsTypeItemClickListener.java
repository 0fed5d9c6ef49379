/*
 * Opens the goods-type screen when an item in the shopping center side panel is tapped. It passes
 * the currently selected category's iconUrl, the tapped position and that category's children list
 * as extras.
 */
package com.milevan.bgy.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.milevan.bgy.activity.GoodsTypeActivity;
import com.milevan.bgy.goods.model.Category;

class GoodsTypeItemClickListener implements AdapterView.OnItemClickListener {
    final ShoppingCenterLeftSlidingFragment fragment;

    GoodsTypeItemClickListener(ShoppingCenterLeftSlidingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.activity, GoodsTypeActivity.class);

        // The category comes from the adapter's selected index, not from the tapped position. The
        // tapped position instead picks an entry within that category's children.
        intent.putExtra("superFatherName", fragment.categories.get(fragment.categoryAdapter.getSelectedIndex()).iconUrl);
        intent.putExtra("position", position);
        intent.putExtra("goodTypes", fragment.categories.get(fragment.categoryAdapter.getSelectedIndex()).children);
        fragment.activity.startActivity(intent);
    }
}
