/*
 * Submits the confirmed order off the UI thread. doInBackground turns each cart line into an
 * OrderGoodsItem and inserts the order with the login name, the total parsed from order.title, the
 * remark text and the address line kept in order.imageUrl. onPostExecute closes the submit dialog.
 * On a non-empty result it shows a non-cancelable success dialog whose buttons finish the activity
 * with result 2 or 3; otherwise it shows a failure toast.
 */
package com.milevan.bgy.activity;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.bean.OrderLine;
import com.milevan.bgy.soap.model.OrderGoodsItem;
import com.milevan.bgy.entity.OrderItemList;
import com.milevan.bgy.entity.OrderService;
import com.milevan.bgy.util.BackgroundTask;
import com.milevan.bgy.util.ToastHelper;

/**
 * 提交订单
 */
class OrderSubmitTask extends BackgroundTask {

    final OrderConfirmActivity activity;

    OrderSubmitTask(OrderConfirmActivity value) {
        this.activity = value;
    }

    @Override
    protected Object doInBackground(Object... params) {
        OrderService service = new OrderService();

        OrderItemList list = new OrderItemList();

        // 根据购物车，生成订单
        if (activity.order.items != null && !activity.order.items.isEmpty()) {
            for (OrderLine line : activity.order.items) {
                OrderGoodsItem item = new OrderGoodsItem();

                item.id = "00000000-0000-0000-0000-000000000000";
                item.count = line.quantity;
                item.goodsId = line.lineId;
                item.beginDate = line.startTime;
                item.endDate = line.endTime;

                // A non-empty line remark is sent as the sku id; otherwise skuDtoId gets the same
                // constant string as id.
                if (!TextUtils.isEmpty(line.remark)) {
                    item.skuDtoId = line.remark;
                }
                else {
                    item.skuDtoId = "00000000-0000-0000-0000-000000000000";
                }
                list.add(item);
            }

        }

        // order.title must hold a number string, as set from computeTotal by the submit listener;
        // a non-numeric value makes parseDouble throw.
        return service.insert(AppHolder.getLoginInfo().name, Double.parseDouble(activity.order.title), activity.remarkEdit.getText()
                .toString(), activity.order.imageUrl, list, true);
    }

    @Override
    protected void onPostExecute(Object data) {
        if (!activity.destroyed) {

            // submitDialog must be non-null here, since it is dismissed without a check.
            activity.submitDialog.dismiss();
            activity.submitDialog = null;

            if (data != null && !TextUtils.isEmpty(data.toString())) {
                // 显示下单成功
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                    activity.dialog = null;
                }
                activity.dialog = new AlertDialog.Builder(activity).setCancelable(false).setMessage("下单成功")
                        .setPositiveButton("确认", new OrderDialogConfirmListener(this))
                        .setNegativeButton("查看订单", new OrderSuccessViewListener(this)).create();
                activity.dialog.show();
            }
            else {
                ToastHelper.showToast(activity.getApplicationContext(), "订单创建失败，请稍候重试");
            }

        }
    }
}
