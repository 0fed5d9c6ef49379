/*
 * Starts a goods search on the goods-type screen for the currently selected category. It passes
 * the trimmed keyword, the category's code and iconUrl, the activity's category name and the
 * fragment's items, with position fixed at 0.
 */
package com.milevan.bgy.fragment;

import android.content.Intent;
import android.view.View;

import com.milevan.bgy.activity.GoodsTypeActivity;
import com.milevan.bgy.goods.model.Category;

class ShoppingCenterSearchClickListener implements View.OnClickListener {
    final ShoppingCenterLeftSlidingFragment fragment;

    ShoppingCenterSearchClickListener(ShoppingCenterLeftSlidingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Does nothing until the categories have loaded and one within them is selected.
        if (fragment.categoryAdapter == null) {
            return;
        }
        int selectedIndex = fragment.categoryAdapter.getSelectedIndex();
        // Rejects a negative index or one at or past the list's end, either of which would make
        // get throw. With three categories, only 0 to 2 pass.
        if (selectedIndex < 0 || selectedIndex >= fragment.categories.size()) {
            return;
        }
        Category category = fragment.categories.get(selectedIndex);
        Intent intent = new Intent(fragment.activity, GoodsTypeActivity.class);
        intent.putExtra("superFatherName", category.iconUrl);
        intent.putExtra("position", 0);
        intent.putExtra("search", fragment.keywordEdit.getText().toString().trim());
        intent.putExtra("EXTRA_MENU_ID", fragment.activity.getCategoryName());
        // The category's iconUrl is sent twice, as superFatherName and as EXTRA_TITLE.
        intent.putExtra("goodTypes", fragment.items);
        intent.putExtra("EXTRA_GOODS_TYPE_ID", category.code);
        intent.putExtra("EXTRA_TITLE", category.iconUrl);
        fragment.activity.startActivity(intent);
    }
}
