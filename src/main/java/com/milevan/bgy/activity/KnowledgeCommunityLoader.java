/*
 * Loads business types for the current login's phone value and shows them in KnowledgeActivity's
 * grid. A null result shows a retry failure, and an empty one shows a no-data message. Otherwise
 * the types are appended and the grid is refreshed. Both UI callbacks skip their work once the
 * activity is destroyed.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.i.business.BusinessService;
import com.milevan.bgy.i.business.BusinessTypeList;
import com.milevan.bgy.util.BackgroundTask;

/**
 * 知识大全数据加载器
 */
class KnowledgeCommunityLoader extends BackgroundTask {
    final KnowledgeActivity activity;

    KnowledgeCommunityLoader(KnowledgeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return new BusinessService().getType(AppHolder.getLoginInfo().phone);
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

            BusinessTypeList list = (BusinessTypeList) data;
            if (null == list) {
                activity.loadingView.fail("获取数据失败，请点击重试");
            } else if (list.isEmpty()) {
                activity.loadingView.noData("暂无社区黄页信息");
            } else {
                activity.loadingView.success();
                // 添加数据项
                activity.items.addAll(list);
                activity.gridAdapter.notifyDataSetChanged();
            }
        }
    }
}
