/*
 * Builds the home screen's category menu. The worker thread fetches goods type groups for the
 * login's phone value and keeps only those with mobileEnable. It wraps each as a CategoryGroup and
 * runs CategoryGroup.buildTree on the list. onPostExecute hides mainLoader on success or shows a
 * retry failure, then hands the list to bindMenuItems.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.goods.model.CategoryGroup;
import com.milevan.bgy.goodstype.GoodsTypeGroupService;
import com.milevan.bgy.soap.model.GoodsTypeGroupList;
import com.milevan.bgy.soap.model.GroupInfo;
import com.milevan.bgy.util.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页数据加载
 */
class MainDataLoader extends BackgroundTask {
    final MainActivity activity;

    MainDataLoader(MainActivity value) {
        this.activity = value;
    }

    @Override
    protected Object doInBackground(Object... params) {
        GoodsTypeGroupList list = new GoodsTypeGroupService().getGoodsTypeGroupsByRegionId(
                AppHolder.getLoginInfo().phone);

        // Stays null when the service returns null or an empty list, which onPostExecute treats as
        // failure.
        List<CategoryGroup> treeList = null;
        if (null != list && !list.isEmpty()) {

            List<CategoryGroup> tempList = new ArrayList<CategoryGroup>(list.size());
            for (GroupInfo item : list) {
                if (item.mobileEnable) {
                    tempList.add(new CategoryGroup(item));
                }
            }

            CategoryGroup.buildTree(tempList);
            // tempList, after buildTree has run on it, is what the UI receives. If no group has
            // mobileEnable, the list is empty but not null, so it still counts as success.
            treeList = tempList;
        }

        return treeList;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (null != activity.mainLoader) {
            activity.mainLoader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPostExecute(Object result) {

        if (null != activity.mainLoader) {
            if (result == null) {
                activity.mainLoader.fail("获取数据失败，请点击重试！");
            } else {
                // 加载完成
                activity.mainLoader.setVisibility(View.INVISIBLE);
            }
        }

        if (null != result && result instanceof List) {
            activity.bindMenuItems((List<CategoryGroup>) result);
        }
    }
}
