package com.milevan.bgy.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * 属性列表: the attributes of an AttributeGroup (AttributeCollection).
 */
public class AttributeDtoList extends Vector<AttributeValueInfo> implements KvmSerializable {

    public AttributeDtoList() {
    }

    /**
     * Each child whose class is exactly SoapObject becomes one AttributeValueInfo, in order,
     * whatever its element name; nulls and primitives are skipped. A null or empty so gives an
     * empty list.
     */
    public AttributeDtoList(SoapObject so) {
        if (so == null) {
            return;
        }
        int n = so.getPropertyCount();
        for (int i = 0; i < n; i++) {
            Object obj = so.getProperty(i);
            if (obj == null || !obj.getClass().equals(SoapObject.class)) {
                continue;
            }
            add(new AttributeValueInfo((SoapObject) obj));
        }
    }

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
        // Every index reports the same element name and type.
        info.name = "attributedto";
        info.type = AttributeValueInfo.class;
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
