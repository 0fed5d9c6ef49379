/*
 * Holds one goods category as returned by a SOAP service and converts it both ways for the ksoap2
 * library. The SoapObject constructor reads each known property by its wire name, and absent or
 * unmatched properties keep their Java defaults. Nested values go to GroupInfo, StringList and
 * GoodsTypeList. For output, ksoap2 walks indexes 0 to getPropertyCount()-1 and calls
 * getPropertyInfo for the wire name and type and getProperty for the value. Those two switches and
 * the count must therefore stay aligned index by index.
 */
package com.milevan.bgy.soap.model;

import java.io.Serializable;
import java.util.Hashtable;

import com.milevan.bgy.entity.CategoryType;
import com.milevan.bgy.entity.ReviewStatus;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Implements KvmSerializable so ksoap2 can write it by index, and Serializable so the object can
 * also go through Java object streams.
 */
public class GoodsTypeInfo  implements Serializable, KvmSerializable {

    
    /**
     * Filled from, and written back under, the wire name "AdImg", not "AdImage".
     */
    public String adImage;
    public String adUrl;
    /**
     * Parsed from the text of a SoapPrimitive through CategoryType.fromName and written out as its
     * toString() text, so on the wire it travels as a plain string.
     */
    public CategoryType category;
    /**
     * The *Specified booleans are separate wire properties read on their own; nothing here sets
     * them when the paired value is present.
     */
    public boolean categorySpecified;
    public String fatherId;
    public String fatherName;
    /**
     * Built from the nested "GoodsCollection" element and declared to ksoap2 as a vector.
     */
    public StringList goodsCollection;
    /**
     * Read from and written to the wire name "Group", not "GroupInfo".
     */
    public GroupInfo groupInfo;
    public String groupId;
    public String id;
    public String img;
    public boolean isFather;
    public boolean isFatherSpecified;
    public boolean isMy;
    public boolean isMySpecified;
    /**
     * Stays 0 when "Level" is absent, so 0 cannot be told apart from a missing value without
     * levelSpecified.
     */
    public int level;
    public boolean levelSpecified;
    public String name;
    public boolean noDisplay;
    public boolean noDisplaySpecified;
    public String reason;
    public String serviceProvider;
    public ReviewStatus status;
    public boolean statusSpecified;
    public String statusString;
    public GoodsTypeList subTypes;


    /**
     * Leaves every field at its default (null, false or 0), for building an object field by field
     * before sending it.
     */
    public GoodsTypeInfo() {
    }

    /**
     * Each property follows the same pattern: check hasProperty, fetch the value, and assign only
     * when its runtime type is one of those expected. Any other value is skipped silently, and the
     * field keeps its default.
     */
    public GoodsTypeInfo(SoapObject pSoapObject) {
        // A null response yields the same empty object as the no-argument constructor, with no
        // exception.
        if (pSoapObject == null)
            return;
        if (pSoapObject.hasProperty("AdImg")) {
            Object obj = pSoapObject.getProperty("AdImg");
            // A SoapPrimitive holds the element's text, and toString() returns that text. The
            // exact-class test is needed because the value may instead already be a plain Java
            // object, which the else branch accepts.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.adImage = j.toString();
            } else if (obj != null && obj instanceof String){
                this. adImage = (String)obj;
            }

        }
        if (pSoapObject.hasProperty("AdUrl")) {
            Object obj = pSoapObject.getProperty("AdUrl");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.adUrl = j.toString();
            } else if (obj != null && obj instanceof String){
                this. adUrl = (String)obj;
            }

        }
        // Only a SoapPrimitive is accepted here, and there is no else branch, so a value of any
        // other type leaves category null.
        if (pSoapObject.hasProperty("Category")) {
            Object obj = pSoapObject.getProperty("Category");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this. category = CategoryType.fromName(j.toString());
            }

        }
        if (pSoapObject.hasProperty("CategorySpecified")) {
            Object obj = pSoapObject.getProperty("CategorySpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                // Boolean.parseBoolean gives true only for "true" in any letter case. For example,
                // "TRUE" gives true, while "1", "yes" or an empty text give false, with no
                // exception.
                this.categorySpecified = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean){
                this. categorySpecified = (Boolean)obj;
            }

        }
        if (pSoapObject.hasProperty("FatherId")) {
            Object obj = pSoapObject.getProperty("FatherId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.fatherId = j.toString();
            } else if (obj != null && obj instanceof String){
                this. fatherId = (String)obj;
            }

        }
        if (pSoapObject.hasProperty("FatherName")) {
            Object obj = pSoapObject.getProperty("FatherName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.fatherName = j.toString();
            } else if (obj != null && obj instanceof String){
                this. fatherName = (String)obj;
            }

        }
        if (pSoapObject.hasProperty("GoodsCollection")) {
            // The cast assumes the element is a complex SoapObject, and the nested list then
            // decodes its own children.
            SoapObject j =  (SoapObject)pSoapObject.getProperty("GoodsCollection");
            this.goodsCollection = new StringList(j);
        }
        if (pSoapObject.hasProperty("Group")) {
            // The nested element is decoded recursively by GroupInfo's own SoapObject constructor.
            SoapObject j =  (SoapObject)pSoapObject.getProperty("Group");
            this.groupInfo = new GroupInfo(j);
        }
        if (pSoapObject.hasProperty("GroupId")) {
            Object obj = pSoapObject.getProperty("GroupId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.groupId = j.toString();
            } else if (obj != null && obj instanceof String){
                this. groupId = (String)obj;
            }

        }
        if (pSoapObject.hasProperty("Id")) {
            Object obj = pSoapObject.getProperty("Id");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.id = j.toString();
            } else if (obj != null && obj instanceof String){
                this. id = (String)obj;
            }

        }
        if (pSoapObject.hasProperty("Img")) {
            Object obj = pSoapObject.getProperty("Img");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.img = j.toString();
            } else if (obj != null && obj instanceof String){
                this. img = (String)obj;
            }

        }
        if (pSoapObject.hasProperty("IsFather")) {
            Object obj = pSoapObject.getProperty("IsFather");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.isFather = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean){
                this. isFather = (Boolean)obj;
            }

        }
        if (pSoapObject.hasProperty("IsFatherSpecified")) {
            Object obj = pSoapObject.getProperty("IsFatherSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.isFatherSpecified = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean){
                this. isFatherSpecified = (Boolean)obj;
            }

        }
        if (pSoapObject.hasProperty("IsMy")) {
            Object obj = pSoapObject.getProperty("IsMy");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.isMy = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean){
                this. isMy = (Boolean)obj;
            }

        }
        if (pSoapObject.hasProperty("IsMySpecified")) {
            Object obj = pSoapObject.getProperty("IsMySpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.isMySpecified = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean){
                this. isMySpecified = (Boolean)obj;
            }

        }
        if (pSoapObject.hasProperty("Level")) {
            Object obj = pSoapObject.getProperty("Level");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                // Integer.parseInt turns the text "3" into 3. Text such as "3.0" or "" throws
                // NumberFormatException out of the constructor, and properties after "Level" are
                // then not read.
                this.level = Integer.parseInt(j.toString());
            } else if (obj != null && obj instanceof Number){
                this. level = (Integer)obj;
            }

        }
        if (pSoapObject.hasProperty("LevelSpecified")) {
            Object obj = pSoapObject.getProperty("LevelSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.levelSpecified = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean){
                this. levelSpecified = (Boolean)obj;
            }

        }
        if (pSoapObject.hasProperty("Name")) {
            Object obj = pSoapObject.getProperty("Name");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.name = j.toString();
            } else if (obj != null && obj instanceof String){
                this. name = (String)obj;
            }

        }
        if (pSoapObject.hasProperty("NoDisplay")) {
            Object obj = pSoapObject.getProperty("NoDisplay");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.noDisplay = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean){
                this. noDisplay = (Boolean)obj;
            }

        }
        if (pSoapObject.hasProperty("NoDisplaySpecified")) {
            Object obj = pSoapObject.getProperty("NoDisplaySpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.noDisplaySpecified = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean){
                this. noDisplaySpecified = (Boolean)obj;
            }

        }
        if (pSoapObject.hasProperty("Reason")) {
            Object obj = pSoapObject.getProperty("Reason");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.reason = j.toString();
            } else if (obj != null && obj instanceof String){
                this. reason = (String)obj;
            }

        }
        if (pSoapObject.hasProperty("ServiceProvider")) {
            Object obj = pSoapObject.getProperty("ServiceProvider");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.serviceProvider = j.toString();
            } else if (obj != null && obj instanceof String){
                this. serviceProvider = (String)obj;
            }

        }
        if (pSoapObject.hasProperty("Status")) {
            Object obj = pSoapObject.getProperty("Status");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                // As with Category, only SoapPrimitive text is mapped, through
                // ReviewStatus.fromName.
                this.status = ReviewStatus.fromName(j.toString());
            }

        }
        if (pSoapObject.hasProperty("StatusSpecified")) {
            Object obj = pSoapObject.getProperty("StatusSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.statusSpecified = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean){
                this. statusSpecified = (Boolean)obj;
            }

        }
        if (pSoapObject.hasProperty("StatusString")) {
            Object obj = pSoapObject.getProperty("StatusString");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                this.statusString = j.toString();
            } else if (obj != null && obj instanceof String){
                this. statusString = (String)obj;
            }

        }
        if (pSoapObject.hasProperty("SubTypes")) {
            // The cast assumes the element is a complex SoapObject, and GoodsTypeList builds the
            // nested sub-category list from it.
            SoapObject j =  (SoapObject)pSoapObject.getProperty("SubTypes");
            this.subTypes = new GoodsTypeList(j );
        }

    }

    /**
     * Returns the value for the index that getPropertyInfo names. Index 0 is "AdImg" and 25 is
     * "SubTypes", and reordering one switch without the other sends values under the wrong names.
     */
    public Object getProperty(int arg0) {
        switch (arg0) {
            case 0:
                return this. adImage;
            case 1:
                return adUrl;
            case 2:
                // Enums go out as their toString() text, matching the STRING_CLASS type declared
                // for index 2. A null enum gives null.
                return this. category == null ? null : this. category.toString();
            case 3:
                return this. categorySpecified;
            case 4:
                return this. fatherId;
            case 5:
                return this. fatherName;
            case 6:
                return this. goodsCollection;
            case 7:
                return this. groupInfo;
            case 8:
                return this. groupId;
            case 9:
                return this. id;
            case 10:
                return this. img;
            case 11:
                // Primitive fields are autoboxed, so a boolean is returned as a Boolean and an int
                // as an Integer.
                return this. isFather;
            case 12:
                return this. isFatherSpecified;
            case 13:
                return this. isMy;
            case 14:
                return this. isMySpecified;
            case 15:
                return this. level;
            case 16:
                return this. levelSpecified;
            case 17:
                return this. name;
            case 18:
                return this. noDisplay;
            case 19:
                return this. noDisplaySpecified;
            case 20:
                return this. reason;
            case 21:
                return this. serviceProvider;
            case 22:
                return this. status == null ? null : this. status.toString();
            case 23:
                return this. statusSpecified;
            case 24:
                return this. statusString;
            case 25:
                return this. subTypes;
            // Indexes outside 0–25 yield null, though ksoap2 only asks for indexes below
            // getPropertyCount().
            default:
                return null;

        }
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexed cases in getProperty and getPropertyInfo (0–25). A
        // smaller count drops the trailing properties from output.
        return 26;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch (i) {
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "AdImg";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "AdUrl";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Category";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "CategorySpecified";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "FatherId";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "FatherName";
                break;
            case 6:
                // Declared as a vector so ksoap2 writes goodsCollection as a list element rather
                // than a scalar.
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "GoodsCollection";
                break;
            case 7:
                // The concrete class is given here, rather than a generic constant, because the
                // value is a nested KvmSerializable that ksoap2 writes through its own property
                // methods.
                propertyInfo.type = GroupInfo.class;
                propertyInfo.name = "Group";
                break;
            case 8:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "GroupId";
                break;
            case 9:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Id";
                break;
            case 10:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Img";
                break;
            case 11:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "IsFather";
                break;
            case 12:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "IsFatherSpecified";
                break;
            case 13:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "IsMy";
                break;
            case 14:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "IsMySpecified";
                break;
            case 15:
                // Matches the Integer that getProperty returns for level at index 15.
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "Level";
                break;
            case 16:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "LevelSpecified";
                break;
            case 17:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Name";
                break;
            case 18:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "NoDisplay";
                break;
            case 19:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "NoDisplaySpecified";
                break;
            case 20:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Reason";
                break;
            case 21:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "ServiceProvider";
                break;
            case 22:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Status";
                break;
            case 23:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "StatusSpecified";
                break;
            case 24:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "StatusString";
                break;
            case 25:
                // Like index 6, written as a vector; here it holds the nested sub-categories.
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "SubTypes";
                break;

            // An unknown index leaves propertyInfo exactly as the caller passed it.
            default:
                break;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
        switch (arg0) {
            case 0:
            default:
                break;
        }
    }

}
