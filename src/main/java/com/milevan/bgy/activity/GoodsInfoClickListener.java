/*
 * Dispatches clicks on the goods detail screen: back finishes, the first right button collects the
 * goods, and add-to-cart acts only when the goods record is complete.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.R;

class GoodsInfoClickListener  implements View.OnClickListener{
    final GoodsInfoActivity activity;
    GoodsInfoClickListener(GoodsInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_product_info_tv_btn_add_cart) {
            if (activity.goods.isComplete()) {
                // 如果有规格存在且未选择
                if (activity.goods.hasVariants() && activity.selectedSpec == null) {
                    // The popup opens instead of adding, so goods that have variants are not added
                    // from this path until a spec is chosen.
                    activity.propertyPopWindow.showPopupWindow();
                } else {

                    // 如果可以下单则保存数据
                    activity.addToCart();

                }
            }

        } else if (v.getId() == R.id.ib_left) {
            activity.finish();
        } else if (v.getId() == R.id.ib_right_1) {
            activity.collectGoods();
        }
    }
}
