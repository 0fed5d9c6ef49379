/*
 * Pull-to-refresh callbacks for the goods category list. Pulling down only ends the indicator.
 * Pulling up loads the next page while fewer goods are listed than the server total; otherwise it
 * ends the indicator.
 */
package com.milevan.bgy.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GoodsTypePullListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
    final GoodsTypeActivity activity;
    GoodsTypePullListener(GoodsTypeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {

        // The completion is posted to the list view's queue instead of ending the refresh inside
        // this callback.
        activity.listView.post(new GoodsTypeRefreshDone(this));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.typeAdapter != null
                && activity.typeAdapter.getCount() < activity.total) {

            // page is raised before loadGoods, because GoodsTypeLoadTask reads it from the
            // activity.
            activity.page++;
            activity.loadGoods(activity.typeId, activity.search, activity.minPrice,
                    activity.maxPrice, activity.sort);

        } else {
            activity.listView.post(new GoodsTypeLoadMoreDone(this));
        }
    }
}
