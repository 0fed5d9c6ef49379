/*
 * Left sliding panel for the shopping center. It pairs a category list with a list of the selected
 * category's children and adds a keyword search button. setCategories may run before or after the
 * view exists: it stores the list and adapter, and onCreateView later attaches the stored adapter
 * and shows the first category's children. Clicks go to ShoppingCenterItemClickListener,
 * GoodsTypeItemClickListener and ShoppingCenterSearchClickListener, each given this fragment.
 */
package com.milevan.bgy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.milevan.bgy.R;
import com.milevan.bgy.activity.ShoppingCenterActivity;
import com.milevan.bgy.goods.model.Category;
import com.milevan.bgy.ui.adapter.ShoppingCenterCategoryListAdapter;
import com.milevan.bgy.ui.adapter.ShoppingCenterChildListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCenterLeftSlidingFragment extends LeftSlidingFragment {
	private ListView categoryListView;
	ShoppingCenterCategoryListAdapter categoryAdapter;
	private ListView itemListView;
	private ShoppingCenterChildListAdapter itemAdapter;
	ArrayList<Category> categories = new ArrayList<Category>();
	ArrayList<Category> items = new ArrayList<Category>();
	EditText keywordEdit;

	ShoppingCenterActivity activity;

	// 显示所选分类下的子分类
	void showItems(Category category) {
		// A null category, or one with no children, keeps the previous items instead of clearing
		// them. The child adapter is rebuilt whenever the list view exists.
		if (category != null && category.children != null
				&& !category.children.isEmpty()) {
			items = category.children;
		}
		if (itemListView != null) {
			itemAdapter = new ShoppingCenterChildListAdapter(items);
			itemListView.setAdapter(itemAdapter);
		}
	}

	public void setCategories(List<Category> cs) {
		this.categories.clear();
		if (cs != null)
			this.categories.addAll(cs);
		// The adapter is built on the argument cs itself, not on the copy kept in categories.
		this.categoryAdapter = new ShoppingCenterCategoryListAdapter(cs);
		if (categoryListView != null) {
			categoryListView.setAdapter(categoryAdapter);
		}
		if (!this.categories.isEmpty()) {
			showItems(categories.get(0));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() instanceof ShoppingCenterActivity) {
			activity = (ShoppingCenterActivity) getActivity();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 侧滑的View对象
		View view = inflater.inflate(R.layout.sc_left_sliding_layout, null,
				true);
		categoryListView = (ListView) view.findViewById(R.id.category_listview);
		itemListView = (ListView) view.findViewById(R.id.item_listview);
		keywordEdit = (EditText) view.findViewById(R.id.keyword_edt);

		categoryListView
				.setOnItemClickListener(new ShoppingCenterItemClickListener(
						this));
		itemListView.setOnItemClickListener(new GoodsTypeItemClickListener(this));
		((ImageButton) view.findViewById(R.id.search_goods_btn))
				.setOnClickListener(new ShoppingCenterSearchClickListener(this));
		// Before any setCategories call categoryAdapter is still null, so the category list starts
		// without an adapter.
		categoryListView.setAdapter(categoryAdapter);
		if (!this.categories.isEmpty()) {
			showItems(categories.get(0));
		}
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
