package com.milevan.bgy.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * 属性值列表: the values of an attribute (AttributeValueInfo.AttributeValueDto); each value
 * names its attribute in AttributeDto.
 */
public class AttributeValueDtoList extends Vector<AttributeInfo> implements KvmSerializable {

    public AttributeValueDtoList() {
    }

    /**
     * Each child whose class is exactly SoapObject becomes one AttributeInfo, in order, whatever
     * its element name; nulls and primitives are skipped. A null or empty so gives an empty list.
     */
    public AttributeValueDtoList(SoapObject so) {
        if (so == null) {
            return;
        }
        int n = so.getPropertyCount();
        for (int i = 0; i < n; i++) {
            Object obj = so.getProperty(i);
            if (obj == null || !obj.getClass().equals(SoapObject.class)) {
                continue;
            }
            add(new AttributeInfo((SoapObject) obj));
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
        info.name = "attributevaluedto";
        info.type = AttributeInfo.class;
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
