/*
 * Reads one order element of a ksoap2 reply into 27 public fields, one block per child element,
 * and offers the same 27 fields back to the ksoap2 serializer by index. Strings are copied as
 * text, the six Is flags go through Boolean.parseBoolean, and OrderStatus and SubTotal are parsed
 * as numbers. The nested Items element is handed to OrderItemList, which builds the order lines.
 * getProperty and getPropertyInfo share one order, from 0 for address to 26 for subTotal, and
 * getPropertyCount fixes the range at 27, so a new field needs a case in both switches and a
 * higher count.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * 商品订单: one order of the owner ("orderdto"). items holds its order lines;
 * goods.model.Service copies the rest. orderStatus 1 is a normal order, 3 an express one.
 */
public class OrderInfo implements KvmSerializable {

    /**
     * The fields follow the index order of getProperty, but the constructor reads elements by
     * name, so the order of elements in the reply does not matter.
     */
    public String address;
    public String createTime;
    public String deliveryTime;
    public String dimensionalCodeId;
    public String dimensionalCodeImg;
    /**
     * Kept as the raw text of the GoodsList element and not parsed here.
     */
    public String goodsList;
    /**
     * Filled from the element named Id, not OrderId, and written back under Id at index 6.
     */
    public String orderId;
    public boolean child;
    public boolean delivery;
    public boolean evaluate;
    public boolean pay;
    public boolean receipt;
    public boolean toPay;
    /**
     * Stays null when the reply has no Items element, so readers must test for null before walking
     * the lines.
     */
    public OrderItemList items;
    public String number;
    /**
     * Stays 0 when OrderStatus is missing or is neither a SoapPrimitive nor a Number, and 0 is
     * neither of the two codes named above.
     */
    public int orderStatus;
    public String owner;
    public String ownerId;
    public String paymentAccount;
    public String paymentType;
    public String paymentTypeId;
    public String providerService;
    public String remark;
    public String serviceProviderId;
    public String status;
    public String statusClass;
    public double subTotal;

    /**
     * Leaves every string and items null, every flag false and both numbers 0.
     */
    public OrderInfo() {
    }

    /**
     * A null src, or any element the reply lacks, leaves the field at its default: null for
     * strings, 0 for numbers, false for flags. Number text that does not parse throws
     * NumberFormatException.
     * A nil Items gives an empty list.
     */
    public OrderInfo(SoapObject src) {
        // A null src returns at once, leaving the object as the no-argument constructor would.
        if (src == null) {
            return;
        }
        // Every block first checks hasProperty, so an element the reply omits is skipped and its
        // field keeps its default instead of reaching getProperty with an unknown name.
        if (src.hasProperty("Address")) {
            Object obj = src.getProperty("Address");
            // A SoapPrimitive carries the element text, which toString returns; the test is on the
            // exact class. A value that is neither a SoapPrimitive nor a String, such as a nested
            // SoapObject, leaves address unchanged.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.address = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.address = (String) obj;
            }
        }
        // CreateTime and DeliveryTime are stored as raw element text with no date parsing, so
        // their format is whatever the service sends.
        if (src.hasProperty("CreateTime")) {
            Object obj = src.getProperty("CreateTime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.createTime = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.createTime = (String) obj;
            }
        }
        if (src.hasProperty("DeliveryTime")) {
            Object obj = src.getProperty("DeliveryTime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.deliveryTime = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.deliveryTime = (String) obj;
            }
        }
        // The two DimensionalCode fields are plain strings; nothing here fetches or decodes
        // DimensionalCodeImg.
        if (src.hasProperty("DimensionalCodeId")) {
            Object obj = src.getProperty("DimensionalCodeId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.dimensionalCodeId = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.dimensionalCodeId = (String) obj;
            }
        }
        if (src.hasProperty("DimensionalCodeImg")) {
            Object obj = src.getProperty("DimensionalCodeImg");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.dimensionalCodeImg = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.dimensionalCodeImg = (String) obj;
            }
        }
        if (src.hasProperty("GoodsList")) {
            Object obj = src.getProperty("GoodsList");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.goodsList = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.goodsList = (String) obj;
            }
        }
        if (src.hasProperty("Id")) {
            Object obj = src.getProperty("Id");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.orderId = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.orderId = (String) obj;
            }
        }
        if (src.hasProperty("IsChild")) {
            Object obj = src.getProperty("IsChild");
            // parseBoolean gives true only for the text true in any letter case: "true" and "True"
            // give true, while "1", "yes" or empty text give false. Unlike the number fields, a
            // flag never throws.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.child = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.child = (Boolean) obj;
            }
        }
        if (src.hasProperty("IsDelivery")) {
            Object obj = src.getProperty("IsDelivery");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.delivery = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.delivery = (Boolean) obj;
            }
        }
        if (src.hasProperty("IsEvaluate")) {
            Object obj = src.getProperty("IsEvaluate");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.evaluate = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.evaluate = (Boolean) obj;
            }
        }
        // IsPay and IsToPay are read on their own; the constructor does not check that the two
        // agree.
        if (src.hasProperty("IsPay")) {
            Object obj = src.getProperty("IsPay");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.pay = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.pay = (Boolean) obj;
            }
        }
        if (src.hasProperty("IsReceipt")) {
            Object obj = src.getProperty("IsReceipt");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.receipt = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.receipt = (Boolean) obj;
            }
        }
        if (src.hasProperty("IsToPay")) {
            Object obj = src.getProperty("IsToPay");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.toPay = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.toPay = (Boolean) obj;
            }
        }
        if (src.hasProperty("Items")) {
            // A complex element is expected: it is cast without a type test, and a nil one
            // gives an empty OrderItemList.
            SoapObject j = (SoapObject) src.getProperty("Items");
            // The order lines are built entirely inside OrderItemList; this constructor only
            // passes the element on.
            this.items = new OrderItemList(j);
        }
        if (src.hasProperty("Number")) {
            Object obj = src.getProperty("Number");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.number = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.number = (String) obj;
            }
        }
        if (src.hasProperty("OrderStatus")) {
            Object obj = src.getProperty("OrderStatus");
            // parseInt neither trims nor accepts a decimal point: "3" gives 3, while "3.0" or " 3"
            // throws NumberFormatException.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.orderStatus = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.orderStatus = ((Number) obj).intValue();
            }
        }
        // Owner and OwnerId are copied separately; neither is looked up or checked against the
        // other.
        if (src.hasProperty("Owner")) {
            Object obj = src.getProperty("Owner");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.owner = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.owner = (String) obj;
            }
        }
        if (src.hasProperty("OwnerId")) {
            Object obj = src.getProperty("OwnerId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.ownerId = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.ownerId = (String) obj;
            }
        }
        // The payment fields are kept as received; PaymentType and PaymentTypeId are not matched
        // to each other here.
        if (src.hasProperty("PaymentAccount")) {
            Object obj = src.getProperty("PaymentAccount");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.paymentAccount = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.paymentAccount = (String) obj;
            }
        }
        if (src.hasProperty("PaymentType")) {
            Object obj = src.getProperty("PaymentType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.paymentType = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.paymentType = (String) obj;
            }
        }
        if (src.hasProperty("PaymentTypeId")) {
            Object obj = src.getProperty("PaymentTypeId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.paymentTypeId = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.paymentTypeId = (String) obj;
            }
        }
        if (src.hasProperty("ProviderService")) {
            Object obj = src.getProperty("ProviderService");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.providerService = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.providerService = (String) obj;
            }
        }
        if (src.hasProperty("Remark")) {
            Object obj = src.getProperty("Remark");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.remark = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.remark = (String) obj;
            }
        }
        // ServiceProviderId and ProviderService are separate strings, and neither is resolved
        // here.
        if (src.hasProperty("ServiceProviderId")) {
            Object obj = src.getProperty("ServiceProviderId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.serviceProviderId = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.serviceProviderId = (String) obj;
            }
        }
        if (src.hasProperty("Status")) {
            Object obj = src.getProperty("Status");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.status = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.status = (String) obj;
            }
        }
        // status and statusClass are both copied as text; nothing here ties them to orderStatus or
        // to the Is flags.
        if (src.hasProperty("StatusClass")) {
            Object obj = src.getProperty("StatusClass");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.statusClass = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.statusClass = (String) obj;
            }
        }
        if (src.hasProperty("SubTotal")) {
            Object obj = src.getProperty("SubTotal");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // parseDouble trims whitespace and accepts exponent forms: "25.80" gives 25.8 and
                // " 1E2 " gives 100.0.
                this.subTotal = Double.parseDouble(j.toString());
            } else if (obj != null && obj instanceof Number) {
                // Any Number is widened through doubleValue, so an Integer 12 gives 12.0.
                this.subTotal = ((Number) obj).doubleValue();
            }
        }
    }

    /**
     * Returns the field at the index that getPropertyInfo names; the six flags, orderStatus and
     * subTotal come back autoboxed, and any index outside 0 to 26 gives null.
     */
    @Override
    public Object getProperty(int index) {
        switch (index) {
        case 0:
            return address;
        case 1:
            return createTime;
        case 2:
            return deliveryTime;
        case 3:
            return dimensionalCodeId;
        case 4:
            return dimensionalCodeImg;
        case 5:
            return goodsList;
        case 6:
            return orderId;
        case 7:
            // Indexes 7 to 12 return the six flags boxed as Boolean, in the same order as the Is
            // names in getPropertyInfo.
            return child;
        case 8:
            return delivery;
        case 9:
            return evaluate;
        case 10:
            return pay;
        case 11:
            return receipt;
        case 12:
            return toPay;
        case 13:
            // Returns the stored OrderItemList object itself, which is null when the reply had no
            // Items.
            return items;
        case 14:
            return number;
        case 15:
            // Boxed to Integer, matching the INTEGER_CLASS type given at index 15.
            return orderStatus;
        case 16:
            return owner;
        case 17:
            return ownerId;
        case 18:
            return paymentAccount;
        case 19:
            return paymentType;
        case 20:
            return paymentTypeId;
        case 21:
            return providerService;
        case 22:
            return remark;
        case 23:
            return serviceProviderId;
        case 24:
            return status;
        case 25:
            return statusClass;
        case 26:
            // Boxed to Double, matching the Double.class type given at index 26.
            return subTotal;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the cases in both switches, since the serializer asks for every index from 0
        // to 26.
        return 27;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The names are the element names the constructor reads at the same index.
        switch (index) {
        // An index outside 0 to 26 matches no case and leaves info as the caller passed it.
        case 0:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Address";
            break;
        case 1:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CreateTime";
            break;
        case 2:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DeliveryTime";
            break;
        case 3:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DimensionalCodeId";
            break;
        case 4:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DimensionalCodeImg";
            break;
        case 5:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "GoodsList";
            break;
        case 6:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Id";
            break;
        // The element names keep the Is prefix while the fields drop it, so IsChild maps to child
        // and IsToPay to toPay.
        case 7:
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsChild";
            break;
        case 8:
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsDelivery";
            break;
        case 9:
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsEvaluate";
            break;
        case 10:
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsPay";
            break;
        case 11:
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsReceipt";
            break;
        case 12:
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsToPay";
            break;
        case 13:
            // Items is the only index typed with a model class, OrderItemList, rather than a
            // string or number.
            info.type = OrderItemList.class;
            info.name = "Items";
            break;
        case 14:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Number";
            break;
        case 15:
            // Declared as an integer, matching the int the constructor parses.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "OrderStatus";
            break;
        case 16:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Owner";
            break;
        case 17:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "OwnerId";
            break;
        case 18:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PaymentAccount";
            break;
        case 19:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PaymentType";
            break;
        case 20:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PaymentTypeId";
            break;
        case 21:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ProviderService";
            break;
        case 22:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Remark";
            break;
        case 23:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ServiceProviderId";
            break;
        case 24:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Status";
            break;
        case 25:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "StatusClass";
            break;
        case 26:
            // Typed with Double.class directly, as the prices in GoodsItem are.
            info.type = Double.class;
            info.name = "SubTotal";
            break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
