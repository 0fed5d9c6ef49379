/*
 * Shows the goods' summary in GoodsIntroActivity, or shows a toast when there is no summary to
 * show.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.milevan.bgy.util.ToastHelper;

class GoodsIntroClickListener implements View.OnClickListener{
    final GoodsInfoActivity activity;
    GoodsIntroClickListener(GoodsInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // A null goods, an incomplete record or an empty summary all lead to the same toast and no
        // navigation.
        if (activity.goods == null || !activity.goods.isComplete()
                || TextUtils.isEmpty(activity.goods.summary)) {
            ToastHelper.showToast(activity.getApplicationContext(),
                    "无此商品的详细介绍");
            return;
        }

        // 显示详情界面
        Intent intent = new Intent(activity, GoodsIntroActivity.class);
        // The intro screen's title extra comes from priceText, and zooming is turned on for the
        // web view that shows the summary.
        intent.putExtra("EXTRA_TITLE", activity.goods.priceText);
        intent.putExtra("EXTRA_WEBVIEW_DATA", activity.goods.summary);
        intent.putExtra("EXTRA_WEBVIEW_SETTINGS_ZOOM", true);
        activity.startActivity(intent);

    }
}
