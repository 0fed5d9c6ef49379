/*
 * Loads community broadcasts for the current login's phone value into MainActivity's message list.
 * The result drives messageLoader: null shows a retry failure, and empty shows a no-data message.
 * Otherwise the broadcasts are appended and the adapter is refreshed. Nothing is touched after the
 * activity is destroyed.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.service.radio.CommunityRadioList;
import com.milevan.bgy.service.radio.RadioService;
import com.milevan.bgy.util.BackgroundTask;

/**
 * 主界面广播加载器
 */
class MainBroadcastLoader extends BackgroundTask {
    final MainActivity activity;

    MainBroadcastLoader(MainActivity value) {
        this.activity = value;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return new RadioService().getCommunityRadioByRegionId(AppHolder.getLoginInfo().phone);
    }

    @Override
    protected void onPostExecute(Object data) {
        if (!activity.destroyed) {

            CommunityRadioList list = (CommunityRadioList) data;
            if (null == list) {
                activity.messageLoader.fail("获取社区广播失败，请点击重试");
            } else if (list.isEmpty()) {
                activity.messageLoader.noData("暂无社区广播信息");
            } else {
                activity.messageLoader.success();
                // 添加数据项
                activity.messageList.addAll(list);
                activity.messageListAdapter.notifyDataSetChanged();
            }
        }
    }
}
