/*
 * Loads one page of goods for the category list and merges it into the activity's goods list.
 * doInBackground reads the activity's type, search, price, sort, menu and page fields.
 * onPostExecute appends the page, stores pageCount and total, and sets the list mode.
 * GoodsTypePullListener shares these fields and raises page before calling loadGoods again.
 */
package com.milevan.bgy.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.milevan.bgy.AppHolder;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.goods.GoodsService;
import com.milevan.bgy.soap.model.GoodsDto;
import com.milevan.bgy.soap.model.GoodsPage;
import com.milevan.bgy.util.BackgroundTask;

class GoodsTypeLoadTask extends BackgroundTask{
    final GoodsTypeActivity activity;
    GoodsTypeLoadTask(GoodsTypeActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    protected Object doInBackground(Object... params) {

        GoodsService service = new GoodsService();
        // Clamps the page to at least 1 and writes it back, so a page of 0 or below is requested
        // and later compared as page 1.
        activity.page = Math.max(activity.page, 1);

        GoodsPage page = service.getOrderedGoodsList(
                activity.typeId,
                String.valueOf(activity.page),
                activity.search, activity.minPrice, activity.maxPrice,
                activity.sort, AppConfig.pageSize,
                false,
                AppHolder.getLoginInfo().regionId,
                activity.menuId,
                false);

        return page;
    }

    @Override
    protected void onPreExecute() {
        // The loading view covers the screen only when the list is empty; later pages keep the
        // filled list visible.
        if (activity.typeAdapter != null && activity.typeAdapter.getCount() == 0
                && activity.loadingController != null) {
            activity.loadingController.reload();
            activity.listView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPostExecute(Object result) {

        if (activity.destroyed || activity.loadingController == null) {
            return;
        }

        // The pull indicator ends before the adapter check, so it stops even when the adapter is
        // missing.
        activity.listView.onRefreshComplete();

        if (activity.typeAdapter == null) {
            return;
        }

        GoodsPage page = (GoodsPage) result;

        if (page != null) {
            activity.pageCount = page.count;
            activity.total = page.total;
            // 数据不为空
            if (page.data != null && !page.data.isEmpty()) {
                // 如果查询数据不为null，则需要将所有的数据都更新到当前list中
                activity.goods.addAll(page.data);

                // 如果当前标题为空则将商品分类名称作为标题
                if (TextUtils.isEmpty(activity.title)) {
                    activity.titleBar.setTitle(((GoodsDto) page.data
                            .get(0)).goodsType);
                }
            }

            // 如果当前获取到的商品列表为空则显示无数据提示
            if (activity.typeAdapter.getCount() == 0) {
                activity.loadingController.noData("当前分类下暂无商品信息");
                activity.listView.setMode(Mode.DISABLED);
                activity.listView.setVisibility(View.INVISIBLE);
            } else if (activity.page < activity.pageCount && activity.typeAdapter.getCount() < activity.total) {
                activity.loadingController.success();
                activity.listView.setVisibility(View.VISIBLE);
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            } else {
                activity.loadingController.success();
                activity.listView.setVisibility(View.VISIBLE);
                activity.listView.setMode(Mode.DISABLED);
            }

            activity.typeAdapter.notifyDataSetChanged();
            // A first page scrolls back to the top, which matters after a category switch resets
            // page to 1.
            if (activity.page == 1) {

                ((ListView) activity.listView.getRefreshableView())
                        .setSelection(0);
            }
            // 如果更新时失败了则需要判断
        } else if (page == null && activity.goods.isEmpty()) {
            // A failed request shows the error only when nothing is listed yet; with goods already
            // shown, a failed later page leaves them in place.
            activity.loadingController.fail("获取数据失败，请点击重试");
            activity.listView.setVisibility(View.INVISIBLE);
        }

    }
}
