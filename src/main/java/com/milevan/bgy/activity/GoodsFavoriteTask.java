/*
 * Asks the collect service in the background how often the logged-in user has collected this goods
 * id. The favorite button is marked selected when that count is at least one.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.R;
import com.milevan.bgy.i.collect.CollectService;
import com.milevan.bgy.util.BackgroundTask;

class GoodsFavoriteTask extends BackgroundTask{
    final GoodsInfoActivity activity;
    final String goodsId;
    GoodsFavoriteTask(GoodsInfoActivity activity,String goodsId){
        super();
        this.activity = activity;
        this.goodsId = goodsId;
    }
    @Override
    protected Object doInBackground(Object... params) {
        CollectService service = new CollectService();

        int collectCount = service.getCollectCount(
                AppHolder.getLoginInfo().userId,
                goodsId);

        return collectCount >= 1;
    }

    @Override
    protected void onPostExecute(Object result) {
        // A collected flag that is already true is kept, so this result can only turn the flag on
        // and never off; destroyed activities are skipped.
        if (activity.destroyed || activity.collected) {
            return;
        }

        // 是否已收藏
        activity.collected = (boolean) result;
        activity.titleBar.setTitleBtnSelected(R.id.ib_right_1, activity.collected);
    }
}
