package com.milevan.bgy.entity;

import com.milevan.bgy.soap.model.OrderGoodsItem;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * 订单物品列表: the OrderItems of an OrderService.Insert request, built by hand. Each item is
 * written as one "orderitemdto" element holding the item's own properties.
 */
public class OrderItemList extends Vector<OrderGoodsItem> implements KvmSerializable {

    @Override
    public Object getProperty(int index) {
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "orderitemdto";
        info.type = OrderGoodsItem.class;
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
