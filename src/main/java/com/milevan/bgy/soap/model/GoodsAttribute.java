/*
 * Maps one goods attribute record between a ksoap2 SoapObject and public fields, including two
 * nested models, an AttributeValueInfo and a GoodsDto, each built from a child SoapObject. The
 * constructor reads each property by its wire name and converts text to double or boolean where
 * the field needs it. For sending, getPropertyCount, getPropertyInfo and getProperty share one
 * index order from 0 to 6. setProperty ignores its arguments.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("rawtypes")
public class GoodsAttribute implements KvmSerializable {
    public AttributeValueInfo attribute;
    public String             attributeId;
    /**
     * Stays 0.0 when its property is absent or null. attributePriceSpecified is read from a
     * separate property and is not derived from this value.
     */
    public double             attributePrice;
    public boolean            attributePriceSpecified;
    public String             attributeValue;
    public GoodsDto           goods;
    public String             attributeRecordId;

    public GoodsAttribute() {
    }

    public GoodsAttribute(SoapObject obj) {
        if (obj == null) {
            return;
        }
        // The value is cast to SoapObject with no type check, so a primitive value under this name
        // throws ClassCastException; a null value passes the cast and goes on to
        // AttributeValueInfo's constructor.
        if (obj.hasProperty("Attirbute")) {
            SoapObject j = (SoapObject)obj.getProperty("Attirbute");
            this.attribute = new AttributeValueInfo(j);
        }
        // The wire names "Attirbute", "AttirbuteId" and "AttrbutePrice" must be spelled exactly as
        // in getPropertyInfo. A lookup under any other spelling finds nothing and leaves the field
        // at its default.
        if (obj.hasProperty("AttirbuteId")) {
            Object j = obj.getProperty("AttirbuteId");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.attributeId = j2.toString();
            }
            else if (j instanceof String) {
                this.attributeId = (String)j;
            }

        }
        if (obj.hasProperty("AttrbutePrice")) {
            Object j = obj.getProperty("AttrbutePrice");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                // Double.parseDouble turns text such as "12.5" into 12.5, but non-numeric text
                // throws NumberFormatException and aborts the whole constructor.
                this.attributePrice = Double.parseDouble(j2.toString());
            }
            else if (j instanceof Number) {
                // A Number of any subtype is widened; for example, an Integer 3 becomes 3.0.
                this.attributePrice = ((Number)j).doubleValue();
            }

        }
        if (obj.hasProperty("AttrbutePriceSpecified")) {
            Object j = obj.getProperty("AttrbutePriceSpecified");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.attributePriceSpecified = Boolean.parseBoolean(j2.toString());
            }
            else if (j instanceof Boolean) {
                this.attributePriceSpecified = ((Boolean)j).booleanValue();
            }

        }
        if (obj.hasProperty("AttributeValue")) {
            Object j = obj.getProperty("AttributeValue");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.attributeValue = j2.toString();
            }
            else if (j instanceof String) {
                this.attributeValue = (String)j;
            }

        }
        if (obj.hasProperty("Goods")) {
            SoapObject j = (SoapObject)obj.getProperty("Goods");
            this.goods = new GoodsDto(j);
        }
        // The record's own "Id" goes into attributeRecordId, which is kept separate from
        // attributeId, read from "AttirbuteId".
        if (obj.hasProperty("Id")) {
            Object j = obj.getProperty("Id");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.attributeRecordId = j2.toString();
            }
            else if (j instanceof String) {
                this.attributeRecordId = (String)j;
            }

        }

    }

    /**
     * Nested models are returned as they are for ksoap2 to serialize, and the double and boolean
     * are boxed. Indices outside 0 to 6 yield null.
     */
    @Override
    public Object getProperty(int index) {
        Object result = null;
        switch (index) {
            case 0:
                result = this.attribute;
                break;
            case 1:
                result = this.attributeId;
                break;
            case 2:
                result = Double.valueOf(this.attributePrice);
                break;
            case 3:
                result = Boolean.valueOf(this.attributePriceSpecified);
                break;
            case 4:
                result = this.attributeValue;
                break;
            case 5:
                result = this.goods;
                break;
            case 6:
                result = this.attributeRecordId;
                break;
        }
        return result;
    }

    @Override
    public int getPropertyCount() {
        // Must stay equal to the number of cases in the two index switches.
        return 7;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Indices 0 and 5 are typed with the nested model classes and index 2 with Double.class.
        // The properties table is unused, and an unknown index leaves info unchanged.
        switch (index) {
            case 0:
                info.type = AttributeValueInfo.class;
                info.name = "Attirbute";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AttirbuteId";
                break;
            case 2:
                info.type = Double.class;
                info.name = "AttrbutePrice";
                break;
            case 3:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "AttrbutePriceSpecified";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AttributeValue";
                break;
            case 5:
                info.type = GoodsDto.class;
                info.name = "Goods";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Id";
                break;
        }

    }

    /**
     * Ignores both arguments; values ksoap2 passes in while parsing are dropped.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
