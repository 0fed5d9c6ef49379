/*
 * Turns one SKU element of a ksoap2 reply into plain public fields and hands the same ten fields
 * back to the ksoap2 serializer. The SoapObject constructor reads each named child element once,
 * turning text into a double or an int where the field needs it. The three KvmSerializable methods
 * describe the fields by index: getPropertyCount sets the range 0 to 9, getPropertyInfo gives each
 * element's name and type, and getProperty gives its current value. getProperty and
 * getPropertyInfo must keep the same index order, so a new field needs a case in both switches and
 * a higher count.
 */
package com.milevan.bgy.soap.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * 商品规格 (SKU): one entry of GoodsDto.SkuDto ("skudto") or the SkuDto of an order item.
 * skuVal and skuVal2 are the shown values of the two sku properties, skuValId and skuValId2 their
 * codes; goods.model.Variant copies them.
 */
public class GoodsItem implements Serializable, KvmSerializable {

    public String barcode;
    public String code;
    public double costPrice;
    public String id;
    public double price;
    public int quantity;
    public String skuVal;
    public String skuVal2;
    public String skuValId;
    public String skuValId2;

    /**
     * Leaves every string null and every number 0, for code that fills the public fields itself.
     */
    public GoodsItem() {
    }

    /**
     * A null src, or any element the reply lacks, leaves the field at its default: null for
     * strings, 0 for numbers, false for flags. Number text that does not parse throws
     * NumberFormatException.
     */
    public GoodsItem(SoapObject src) {
        if (src == null) {
            return;
        }
        // Each element is looked up only after hasProperty, so a reply that omits it skips the
        // whole block instead of reaching getProperty with an unknown name.
        if (src.hasProperty("Barcode")) {
            Object obj = src.getProperty("Barcode");
            // ksoap2 gives simple element text as a SoapPrimitive, whose toString is that text.
            // The test is on the exact class, and a value that is neither a SoapPrimitive nor a
            // String, such as a nested SoapObject, leaves barcode null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.barcode = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.barcode = (String) obj;
            }
        }
        if (src.hasProperty("Code")) {
            Object obj = src.getProperty("Code");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.code = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.code = (String) obj;
            }
        }
        if (src.hasProperty("CostPrice")) {
            Object obj = src.getProperty("CostPrice");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // parseDouble trims surrounding whitespace and accepts decimal and exponent forms,
                // so "12.50" gives 12.5 and "1E2" gives 100.0.
                this.costPrice = Double.parseDouble(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.costPrice = (Double) obj;
            }
        }
        if (src.hasProperty("Id")) {
            Object obj = src.getProperty("Id");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.id = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.id = (String) obj;
            }
        }
        if (src.hasProperty("Price")) {
            Object obj = src.getProperty("Price");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.price = Double.parseDouble(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.price = (Double) obj;
            }
        }
        if (src.hasProperty("Quantity")) {
            Object obj = src.getProperty("Quantity");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // Unlike parseDouble, parseInt does not trim and takes no decimal point: "3" gives
                // 3, while " 3" or "3.0" throws NumberFormatException.
                this.quantity = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.quantity = (Integer) obj;
            }
        }
        if (src.hasProperty("SkuVal")) {
            Object obj = src.getProperty("SkuVal");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.skuVal = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.skuVal = (String) obj;
            }
        }
        if (src.hasProperty("SkuVal2")) {
            Object obj = src.getProperty("SkuVal2");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.skuVal2 = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.skuVal2 = (String) obj;
            }
        }
        if (src.hasProperty("SkuValId")) {
            Object obj = src.getProperty("SkuValId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.skuValId = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.skuValId = (String) obj;
            }
        }
        if (src.hasProperty("SkuValId2")) {
            Object obj = src.getProperty("SkuValId2");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.skuValId2 = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.skuValId2 = (String) obj;
            }
        }
    }

    /**
     * Returns the field at the index that getPropertyInfo names; costPrice, price and quantity
     * come back autoboxed as Double, Double and Integer, and an index outside 0 to 9 gives null.
     */
    @Override
    public Object getProperty(int index) {
        switch (index) {
        case 0:
            return barcode;
        case 1:
            return code;
        case 2:
            return costPrice;
        case 3:
            return id;
        case 4:
            return price;
        case 5:
            return quantity;
        case 6:
            return skuVal;
        case 7:
            return skuVal2;
        case 8:
            return skuValId;
        case 9:
            return skuValId2;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo, since the serializer
        // asks for every index from 0 up to this count minus one.
        return 10;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The names are the element names the constructor reads at the same index.
        switch (index) {
        // An index outside 0 to 9 matches no case and leaves info as the caller passed it.
        case 0:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Barcode";
            break;
        case 1:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Code";
            break;
        // The two prices are typed with Double.class itself, while the strings and the int
        // quantity use the PropertyInfo class constants.
        case 2:
            info.type = Double.class;
            info.name = "CostPrice";
            break;
        case 3:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Id";
            break;
        case 4:
            info.type = Double.class;
            info.name = "Price";
            break;
        case 5:
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Quantity";
            break;
        case 6:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SkuVal";
            break;
        case 7:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SkuVal2";
            break;
        case 8:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SkuValId";
            break;
        case 9:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SkuValId2";
            break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
