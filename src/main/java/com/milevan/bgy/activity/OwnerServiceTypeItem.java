/*
 * A placeholder service type keyed by its number. For typeId 4, the name is "typeId4", which
 * serves as the adapter key, and the description is "类型4", which is used in toasts.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.goods.model.Described;

class OwnerServiceTypeItem implements Described {
    public int typeId;

    OwnerServiceTypeItem(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public String getName() {
        return "typeId" + this.typeId;
    }

    @Override
    public String getDescription() {
        return "类型" + this.typeId;
    }
}
