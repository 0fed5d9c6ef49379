/*
 * Shows a list of GoodsDto entries and removes single entries for the logged-in user through
 * CollectService. onCreate sets the layout, binds the shared favorites list to a GoodTypeAdapter,
 * attaches the click, long-click and reload listeners, and starts a FavoriteLoader. Starting a new
 * load cancels the previous one. Removal goes through confirmDelete, which asks for confirmation,
 * and then deleteFavorite, which shows a progress dialog the user cannot cancel and hands the
 * result to FavoriteDeleteCallback.
 */
package com.milevan.bgy.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.R;
import com.milevan.bgy.i.collect.CollectService;
import com.milevan.bgy.soap.model.GoodsDto;
import com.milevan.bgy.ui.adapter.GoodTypeAdapter;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.BackgroundTask;
import com.milevan.bgy.util.ToastHelper;

import java.util.ArrayList;

public class MyFavActivity extends BasePhoneActivity {

	LoadingCtroller loadingController;
	GoodTypeAdapter goodTypeAdapter;
	ListView favListView;
	ProgressDialog deleteDialog;
	private BackgroundTask favLoadTask;

	/**
	 * The adapter is given this same list in initViews, and the index used by confirmDelete and
	 * deleteFavorite is a position in it.
	 */
	ArrayList<GoodsDto> favorites = new ArrayList<GoodsDto>();

	/**
	 * The index is carried by the confirm listener, so the entry to remove is fixed when the
	 * dialog opens.
	 */
	void confirmDelete(int index) {
		new AlertDialog.Builder(this).setMessage("是否删除此收藏信息？").setPositiveButton("确定", new FavoriteDeleteConfirmListener(this, index)).setNegativeButton("取消", null).show();
	}

	final void deleteFavorite(final int index) {
		// An index outside the list throws here, before any dialog is shown.
		GoodsDto obj = favorites.get(index);
		String id = obj.goodsId;
		// Created once and reused by later removals; it cannot be cancelled, so it must be
		// dismissed by a failure here or by the callback.
		if (deleteDialog == null) {
			deleteDialog = new ProgressDialog(this);
			deleteDialog.setCancelable(false);
			deleteDialog.setMessage("正在删除...");
		}
		deleteDialog.show();
		CollectService service = new CollectService(new FavoriteDeleteCallback(this, index));
		// Only exceptions thrown right away land here, including a NullPointerException if
		// getLoginInfo() returns null; the later result goes to FavoriteDeleteCallback.
		try {
			service.deleteCollectsAsync(AppHolder.getLoginInfo().userId, id);
		} catch (Exception e) {
			deleteDialog.dismiss();
			ToastHelper.showToast(getApplicationContext(), "删除失败");
			e.printStackTrace();
		}
	}

	private void initViews() {
		TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
		favListView = (ListView) findViewById(R.id.lv_MyFavorites);
		loadingController = (LoadingCtroller) findViewById(R.id.loading_my_favorites);
		goodTypeAdapter = new GoodTypeAdapter();
		goodTypeAdapter.setData(favorites);
		favListView.setAdapter(goodTypeAdapter);
		titleBar.bindActivity(this);
	}

	private void bindListeners() {
		favListView.setOnItemClickListener(new FavoriteItemClickListener(this));
		favListView.setOnItemLongClickListener(new FavoriteItemLongClickListener(this));
		loadingController.setOnReloadListener(new FavoriteRefreshListener(this));
	}

	final void loadFavorites() {
		// Cancels any load still running so that only one FavoriteLoader fills the list at a time.
		if (this.favLoadTask != null) {
			this.favLoadTask.cancel();
			this.favLoadTask = null;
		}
		this.favLoadTask = new FavoriteLoader(this);
		this.favLoadTask.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_my_fav);

		initViews();
		bindListeners();
		loadFavorites();
	}
}
