/*
 * Fetches the services for the activity's businessTypeId off the UI thread and shows them in
 * KnowledgeSubServiceActivity's list. A null result shows a retry failure, and an empty one shows
 * a no-data message. Otherwise the services are appended to items and the adapter is refreshed.
 * Both UI steps are skipped once the activity is destroyed.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.i.business.BusinessService;
import com.milevan.bgy.i.business.BusinessServiceList;
import com.milevan.bgy.util.BackgroundTask;

class KnowledgeSubServiceLoader extends BackgroundTask {
    final KnowledgeSubServiceActivity activity;

    KnowledgeSubServiceLoader(KnowledgeSubServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        // businessTypeId is read on the worker thread, so it must be set before the task is
        // executed.
        BusinessServiceList list = new BusinessService().getByType(activity.businessTypeId);
        return list;
    }

    @Override
    protected void onPreExecute() {
        if (!activity.destroyed) {
            activity.loadingView.reload();
        }
    }

    @Override
    protected void onPostExecute(Object data) {
        if (!activity.destroyed) {

            BusinessServiceList list = (BusinessServiceList) data;
            if (null == list) {
                activity.loadingView.fail("获取数据失败，请点击重试");
            } else if (list.isEmpty()) {
                activity.loadingView.noData("暂无相应服务信息");
            } else {
                activity.loadingView.success();
                // 添加数据项
                activity.items.addAll(list);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
