/*
 * Holds one group from a SOAP response, together with the list of goods types it contains, and
 * maps it to and from ksoap2's index-based serialization. The SoapObject constructor picks each
 * known property by wire name. It parses SoapPrimitive text into ints, booleans or strings, or
 * accepts values that are already Java objects, and leaves the default when a property is missing.
 * For output, getPropertyInfo gives the name and type and getProperty gives the value for each
 * index from 0 to 15. The count, the two switches and the names read by the constructor must stay
 * in step.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * GoodsTypeInfo refers back to this class through its groupInfo field, and this class holds a
 * GoodsTypeList, so the two types nest inside each other.
 */
public class GroupInfo implements KvmSerializable {

    /**
     * Stays 0 when "DisplayOrder" is absent, which only displayOrderSpecified can tell apart from
     * an explicit 0.
     */
    public int displayOrder;
    public boolean displayOrderSpecified;
    /**
     * Built from the nested "GoodsTypeDtos" element and declared to ksoap2 as a vector.
     */
    public GoodsTypeList goodsTypeDtos;
    public String id;
    public boolean isHang;
    public boolean isHangSpecified;
    /**
     * The field name keeps the wire spelling "IsShowOnMeun", and renaming the string would stop it
     * from matching the service's element.
     */
    public boolean isShowOnMeun;
    public boolean isShowOnMeunSpecified;
    public boolean mobileEnable;
    public boolean mobileEnableSpecified;
    public String name;
    public String region;
    public String regionId;
    public String uri;
    public String iconUrl;
    public String englishTitle;

    /**
     * Leaves every field at its default, for building a group in code before sending it.
     */
    public GroupInfo() {
    }

    /**
     * Every property is optional. A missing one, or one whose value is neither a SoapPrimitive nor
     * the expected Java type, is skipped, and its field keeps its default.
     */
    public GroupInfo(SoapObject pSoapObject) {
        // Returns with all defaults instead of throwing when there is no response object.
        if (pSoapObject == null)
            return;
        if (pSoapObject.hasProperty("DisplayOrder")) {
            Object obj = pSoapObject.getProperty("DisplayOrder");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // Integer.parseInt turns "5" into 5. Non-integer text such as "5.5" throws
                // NumberFormatException, and the properties after it are then not read.
                this.displayOrder = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number) {
                this.displayOrder = (Integer) obj;
            }

        }
        if (pSoapObject.hasProperty("DisplayOrderSpecified")) {
            Object obj = pSoapObject.getProperty("DisplayOrderSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // Boolean.parseBoolean yields true only for "true" in any letter case. For
                // example, "1" yields false.
                this.displayOrderSpecified = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.displayOrderSpecified = (Boolean) obj;
            }

        }
        if (pSoapObject.hasProperty("GoodsTypeDtos")) {
            // The cast assumes a complex element, and GoodsTypeList decodes the entries inside it.
            SoapObject j = (SoapObject) pSoapObject.getProperty("GoodsTypeDtos");
            this.goodsTypeDtos = new GoodsTypeList(j);
        }
        if (pSoapObject.hasProperty("Id")) {
            Object obj = pSoapObject.getProperty("Id");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // String fields take the SoapPrimitive text unchanged, or a value that is already
                // a String.
                this.id = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.id = (String) obj;
            }

        }
        if (pSoapObject.hasProperty("IsHang")) {
            Object obj = pSoapObject.getProperty("IsHang");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.isHang = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.isHang = (Boolean) obj;
            }

        }
        if (pSoapObject.hasProperty("IsHangSpecified")) {
            Object obj = pSoapObject.getProperty("IsHangSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.isHangSpecified = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.isHangSpecified = (Boolean) obj;
            }

        }
        if (pSoapObject.hasProperty("IsShowOnMeun")) {
            Object obj = pSoapObject.getProperty("IsShowOnMeun");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.isShowOnMeun = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.isShowOnMeun = (Boolean) obj;
            }

        }
        if (pSoapObject.hasProperty("IsShowOnMeunSpecified")) {
            Object obj = pSoapObject.getProperty("IsShowOnMeunSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.isShowOnMeunSpecified = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.isShowOnMeunSpecified = (Boolean) obj;
            }

        }
        if (pSoapObject.hasProperty("MobileEnable")) {
            Object obj = pSoapObject.getProperty("MobileEnable");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.mobileEnable = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.mobileEnable = (Boolean) obj;
            }

        }
        if (pSoapObject.hasProperty("MobileEnableSpecified")) {
            Object obj = pSoapObject.getProperty("MobileEnableSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.mobileEnableSpecified = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.mobileEnableSpecified = (Boolean) obj;
            }

        }
        if (pSoapObject.hasProperty("Name")) {
            Object obj = pSoapObject.getProperty("Name");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.name = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.name = (String) obj;
            }

        }
        if (pSoapObject.hasProperty("Region")) {
            Object obj = pSoapObject.getProperty("Region");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.region = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.region = (String) obj;
            }

        }
        if (pSoapObject.hasProperty("RegionId")) {
            Object obj = pSoapObject.getProperty("RegionId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.regionId = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.regionId = (String) obj;
            }

        }
        if (pSoapObject.hasProperty("Uri")) {
            Object obj = pSoapObject.getProperty("Uri");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.uri = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.uri = (String) obj;
            }

        }
        if (pSoapObject.hasProperty("IconUrl")) {
            Object obj = pSoapObject.getProperty("IconUrl");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.iconUrl = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.iconUrl = (String) obj;
            }

        }
        if (pSoapObject.hasProperty("EnglishTitle")) {
            Object obj = pSoapObject.getProperty("EnglishTitle");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.englishTitle = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.englishTitle = (String) obj;
            }

        }

    }

    /**
     * Index order follows getPropertyInfo: index 0 is "DisplayOrder" and index 15 is
     * "EnglishTitle". Primitive fields come back autoboxed.
     */
    public Object getProperty(int arg0) {
        switch (arg0) {
            case 0:
                return this.displayOrder;
            case 1:
                return this.displayOrderSpecified;
            case 2:
                return this.goodsTypeDtos;
            case 3:
                return this.id;
            case 4:
                return this.isHang;
            case 5:
                return this.isHangSpecified;
            case 6:
                return this.isShowOnMeun;
            case 7:
                return this.isShowOnMeunSpecified;
            case 8:
                return this.mobileEnable;
            case 9:
                return this.mobileEnableSpecified;
            case 10:
                return this.name;
            case 11:
                return this.region;
            case 12:
                return this.regionId;
            case 13:
                return this.uri;
            case 14:
                return this. iconUrl;
            case 15:
                return this.englishTitle;
            // Indexes outside 0–15 yield null.
            default:
                return null;

        }
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexed cases (0–15) in both switches. ksoap2 uses this count
        // to decide how many properties to write.
        return 16;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch (i) {
            case 0:
                // Matches the autoboxed Integer that getProperty returns for displayOrder.
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "DisplayOrder";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "DisplayOrderSpecified";
                break;
            case 2:
                // The contained goods types are written as a vector element.
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "GoodsTypeDtos";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Id";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "IsHang";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "IsHangSpecified";
                break;
            case 6:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "IsShowOnMeun";
                break;
            case 7:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "IsShowOnMeunSpecified";
                break;
            case 8:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "MobileEnable";
                break;
            case 9:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "MobileEnableSpecified";
                break;
            case 10:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Name";
                break;
            case 11:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Region";
                break;
            case 12:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "RegionId";
                break;
            case 13:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Uri";
                break;
            case 14:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "IconUrl";
                break;
            case 15:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "EnglishTitle";
                break;
            // An unknown index leaves propertyInfo as the caller passed it.
            default:
                break;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
