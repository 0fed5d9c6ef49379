/*
 * Maps a SOAP object carrying Count, Total and Data elements onto an int count, an int total and
 * an OrderList built from the nested Data element. The SoapObject constructor reads each element
 * only when it is present, leaving 0 or null otherwise. For output, ksoap2 walks indexes 0 to 2,
 * taking names and types from getPropertyInfo and values from getProperty. Those switches and
 * getPropertyCount must keep the same order and size.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 *
 * 订单分页明细
 */
//  <Count>int</Count>
//  <Total> int </Total>
//  <Data> OrderList </Data>
public class ItemPage implements KvmSerializable{
    public int count;
    public int total;
    public OrderList data;

    public ItemPage(){

    }

    public ItemPage(SoapObject src) {
        if (src == null) {
            return;
        }

        if (src.hasProperty("Count")) {
            Object obj = src.getProperty("Count");
            // Exact SoapPrimitive text is parsed, so "3" gives count 3. Non-numeric text throws
            // NumberFormatException out of the constructor, and the Number branch below requires
            // an Integer.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                int value = Integer.parseInt(j.toString());
                count = value;
            } else if (obj != null && obj instanceof java.lang.Number) {
                int value = (Integer) obj;
                count = value;
            }
        }

        if (src.hasProperty("Total")) {
            Object obj = src.getProperty("Total");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                int value = Integer.parseInt(j.toString());
                total = value;
            } else if (obj != null && obj instanceof java.lang.Number) {
                int value = (Integer) obj;
                total = value;
            }
        }
        if (src.hasProperty("Data")) {
            // Data must be a nested SoapObject. Without the element, data stays null and
            // getProperty(2) returns null.
            SoapObject j = (SoapObject)src.getProperty("Data");
            data = new OrderList(j);
        }
    }

    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return count;
            case 1:
                return total;
            case 2:
                return data;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    /**
     * This is a no-op, so ksoap2's generic setter changes nothing; values come only from the
     * SoapObject constructor or direct field assignment.
     */
    @Override
    public void setProperty(int i, Object o) {
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch (i) {
            case 0:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "Count";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "Total";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "Data";
                break;
            default:
                break;
        }
    }
}
