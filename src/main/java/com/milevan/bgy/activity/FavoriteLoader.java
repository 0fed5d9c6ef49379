/*
 * Loads the logged-in user's favorites off the UI thread and fills MyFavActivity's list.
 * onPreExecute shows the loading view over a hidden list. onPostExecute shows a retry message on a
 * null result and a no-data message on an empty list. Otherwise it replaces the favorites with
 * each record's goodsDto, refreshes the adapter and shows the list. Both UI steps do nothing when
 * the activity has no loadingController.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.i.collect.CollectService;
import com.milevan.bgy.soap.model.CollectDtoList;
import com.milevan.bgy.soap.model.GoodsRecord;
import com.milevan.bgy.util.BackgroundTask;

/**
 * 异步加载收藏数据
 */
class FavoriteLoader extends BackgroundTask {

    final MyFavActivity activity;

    FavoriteLoader(MyFavActivity value) {
        this.activity = value;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Queries by the name of the current login; a null result is treated as failure in
        // onPostExecute.
        return new CollectService().getAllCollectsForApp(AppHolder.getLoginInfo().name);
    }

    @Override
    protected void onPreExecute() {
        if (null != activity.loadingController) {
            activity.loadingController.reload();
            activity.loadingController.setVisibility(View.VISIBLE);
            activity.favListView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPostExecute(Object data) {
        if (null != activity.loadingController) {
            if (null == data) {
                activity.loadingController.fail("获取收藏信息失败,点击重试");
            } else {
                CollectDtoList items = (CollectDtoList) data;
                if (items.isEmpty()) {
                    activity.loadingController.noData("您当前未收藏任何商品");
                } else {
                    // Clearing first makes a retry replace the rows rather than append to them.
                    activity.favorites.clear();
                    for (GoodsRecord item : items) {
                        // 添加商品
                        if (null != item.goodsDto) {
                            activity.favorites.add(item.goodsDto);
                        }
                    }
                    activity.goodTypeAdapter.notifyDataSetChanged();
                    activity.loadingController.success();
                    activity.favListView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
