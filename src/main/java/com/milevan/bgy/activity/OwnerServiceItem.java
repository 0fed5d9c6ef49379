/*
 * A placeholder service entry for the owner-service list. Its title is "服务" followed by its index,
 * so index 3 gives "服务3", and its subtitle is always empty.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.goods.model.Labeled;

class OwnerServiceItem implements Labeled {
    final OwnerServiceActivity activity;
    public int index;

    OwnerServiceItem(OwnerServiceActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public String getTitle() {
        return "服务" + this.index;
    }

    @Override
    public String getSubtitle() {
        return "";
    }
}
