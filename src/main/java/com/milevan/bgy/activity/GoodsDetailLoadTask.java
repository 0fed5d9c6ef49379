/*
 * Refreshes one product for the goods detail screen in the background. onPreExecute shows the
 * loading view over hidden content, and doInBackground passes activity.goods.title to
 * getGoodsDtoById and wraps the result in a Product. onPostExecute then either shows a retry
 * failure or reveals the content and binds the product.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.goods.model.Product;
import com.milevan.bgy.goods.GoodsService;
import com.milevan.bgy.soap.model.GoodsDto;
import com.milevan.bgy.util.BackgroundTask;

class GoodsDetailLoadTask extends BackgroundTask {
    final GoodsInfoActivity activity;
    GoodsDetailLoadTask(GoodsInfoActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    protected Object doInBackground(Object... params) {
        GoodsService service = new GoodsService();
        // 对goods进行刷新
        GoodsDto goodInfo = service.getGoodsDtoById(activity.goods.title);
        // A missing record becomes null, which onPostExecute treats as a failure.
        return goodInfo == null ? null : new Product(goodInfo);
    }

    @Override
    protected void onPreExecute() {
        activity.loadingController.reload();
        activity.loadingController
                .setVisibility(View.VISIBLE);
        activity.contentView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onPostExecute(Object result) {

        // Skips all UI updates when the activity was destroyed or lost its content view while the
        // request ran.
        if (activity.destroyed || activity.contentView == null) {
            return;
        }
        if (result == null) {
            activity.loadingController.fail("读取数据失败，请点击重试");
        } else {

            activity.loadingController.success();
            activity.loadingController.setVisibility(View.GONE);
            activity.contentView.setVisibility(View.VISIBLE);

            activity.bindGoods((Product) result);
        }
    }
}
