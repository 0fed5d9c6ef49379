/*
 * Selects a category in the shopping center side panel: the tapped position becomes the adapter's
 * selected index, and that category's items are shown.
 */
package com.milevan.bgy.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.milevan.bgy.goods.model.Category;

class ShoppingCenterItemClickListener implements AdapterView.OnItemClickListener {
    final ShoppingCenterLeftSlidingFragment fragment;

    ShoppingCenterItemClickListener(ShoppingCenterLeftSlidingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // GoodsTypeItemClickListener and ShoppingCenterSearchClickListener later read this
        // selected index to pick the category.
        fragment.categoryAdapter.setSelectedIndex(position);
        fragment.showItems(fragment.categories.get(position));
    }
}
