/*
 * Loads one page of the user's shopping orders, six per request, for the list screen. onPreExecute
 * resets the list for page 1, doInBackground fetches the activity's currentPage, and onPostExecute
 * appends the orders, steps the page back on failure, and turns pull-up loading on or off.
 * ShoppingRefreshListener advances currentPage before each later load.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.milevan.bgy.AppHolder;
import com.milevan.bgy.goods.model.Service;
import com.milevan.bgy.soap.model.ItemPage;
import com.milevan.bgy.soap.model.OrderInfo;
import com.milevan.bgy.entity.OrderService;
import com.milevan.bgy.util.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

class ShoppingLoadTask extends BackgroundTask {
    final OrderShoppingActivity activity;

    ShoppingLoadTask(OrderShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new OrderService().getByOwner(AppHolder.getLoginInfo().userId, this.activity.currentPage, 6, "");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (this.activity.loadingView == null) {
            return;
        }
        // A page of 0 or below is clamped to 1 and the old orders are dropped, so loading starts
        // from an empty list with the loading view shown.
        if (this.activity.currentPage <= 1) {
            this.activity.currentPage = 1;
            this.activity.orders.clear();
            this.activity.loadingView.reload();
            this.activity.loadingView.setVisibility(View.VISIBLE);
            this.activity.listView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (this.activity.destroyed || this.activity.loadingView == null || this.activity.adapter == null) {
            return;
        }
        this.activity.listView.onRefreshComplete();
        if (result == null) {
            this.activity.loadingView.fail("读取数据失败，请点击重试");
            // This undoes the increment made before loading a later page. For example, a failed
            // page 3 leaves currentPage at 2, so the next pull asks for page 3 again.
            if (this.activity.currentPage > 1) {
                this.activity.currentPage--;
            }
            return;
        }
        ItemPage page = (ItemPage) result;
        if (page != null && page.data != null) {
            this.activity.pageSize = page.count;
            this.activity.totalCount = page.total;
            List<Service> items = new ArrayList(page.data.size());
            for (OrderInfo info : page.data) {
                items.add(new Service(info));
            }
            this.activity.loadingView.success();
            this.activity.loadingView.setVisibility(View.GONE);
            this.activity.listView.setVisibility(View.VISIBLE);
            this.activity.orders.addAll(items);
            this.activity.adapter.notifyDataSetChanged();
        }
        // Pull-up stays off when there are no orders, the last page is reached, or all totalCount
        // orders are loaded. For example, page 2 of 5 with 12 of 30 orders loaded keeps
        // PULL_FROM_END.
        if (this.activity.orders.isEmpty() || this.activity.currentPage >= this.activity.pageSize || this.activity.orders.size() >= this.activity.totalCount) {
            this.activity.listView.setMode(Mode.DISABLED);
        } else {
            this.activity.listView.setMode(Mode.PULL_FROM_END);
        }
    }
}
