/*
 * Maps a SOAP object with sixteen named elements (discount, genre, goods, name, sale, provider,
 * time and price fields, plus their Specified flags) onto public fields, and serializes them back
 * through ksoap2's KvmSerializable contract. The SoapObject constructor reads each element on its
 * own, converting primitive text into int, boolean, double, String or DeliveryMode, and builds a
 * GoodsList from the nested GoodsDto element. For output, ksoap2 iterates indexes 0 to 15, taking
 * names and types from getPropertyInfo and values from getProperty. Those two switches and the
 * count of 16 must stay in the same order, and each name must equal the element name the
 * constructor reads.
 */
package com.milevan.bgy.soap.model;

import java.io.Serializable;
import java.util.Hashtable;

import com.milevan.bgy.entity.DeliveryMode;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GoodsSaleInfo implements Serializable,KvmSerializable{
    public int discounts;

    /**
     * Each Specified flag is a separate serialized property read from its own element; it is not
     * derived from whether the matching value element was present.
     */
    public boolean discountsSpecified;

    //<EndTime />
    public String endTime;

    //<Genre>String</Genre>
    public DeliveryMode genre;

    public boolean genreSpecified;

    //<GoodsDto />
    public GoodsList goodsDto;

    //<GoodsList>String</GoodsList>
    public String goodsList;

    //<Id />
    public String goodsId;

    //<Name />
    public String goodsName;

    //<Sale>double</Sale>
    public double sale;

    public boolean saleSpecified;

    //<ServiceProvider />
    public String serviceProvider;

    //<ServiceProviderID />
    public String serviceProviderId;

    //<StartTime />
    public String startTime;

    //<TotalPrice>double</TotalPrice>
    public double totalPrice;

    public boolean totalPriceSpecified;

    public GoodsSaleInfo(){

    }

    /**
     * Absent elements leave Java defaults (0, 0.0, false, null). Malformed numeric text throws and
     * aborts construction part way, after the earlier fields have already been assigned.
     */
    public GoodsSaleInfo(SoapObject src) {
        if (src == null) {
            return;
        }

        if (src.hasProperty("Discounts")) {
            Object obj = src.getProperty("Discounts");
            // Only an object whose class is exactly SoapPrimitive takes the parsing path; any
            // other type falls through to the boxed-value branch.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                int value = Integer.parseInt(j.toString());
                discounts = value;
            } else if (obj != null && obj instanceof java.lang.Number) {
                // The Integer cast requires the property to hold an Integer instance.
                int value = (Integer) obj;
                discounts = value;
            }
        }

        if (src.hasProperty("DiscountsSpecified")) {
            Object obj = src.getProperty("DiscountsSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                // Boolean.parseBoolean ignores case and accepts only "true": "True" gives true,
                // while "1" or "yes" gives false.
                boolean value = Boolean.parseBoolean(j.toString());
                discountsSpecified = value;
            } else if (obj != null && obj instanceof java.lang.Boolean) {
                boolean value = (Boolean) obj;
                discountsSpecified = value;
            }
        }

        if (src.hasProperty("EndTime")) {
            Object obj = src.getProperty("EndTime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                // For string elements the SoapPrimitive text is taken as-is, so an empty element
                // yields whatever text ksoap2 stores for it.
                String value = j.toString();
                endTime = value;
            } else if (obj != null && obj instanceof java.lang.String) {
                String value = (String) obj;
                endTime = value;
            }
        }
        // Genre has no boxed-value branch: a value of any type other than SoapPrimitive leaves
        // genre null.
        if(src.hasProperty("Genre")){
            Object obj = src.getProperty("Genre");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                String value = j.toString();
                // The text is turned into a DeliveryMode through DeliveryMode.fromName.
                // getProperty turns it back into text with toString, which matches the
                // STRING_CLASS type declared at index 3.
                genre = DeliveryMode.fromName(value);
            }
        }

        if (src.hasProperty("GenreSpecified")) {
            Object obj = src.getProperty("GenreSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                boolean value = Boolean.parseBoolean(j.toString());
                genreSpecified = value;
            } else if (obj != null && obj instanceof java.lang.Boolean) {
                boolean value = (Boolean) obj;
                genreSpecified = value;
            }
        }
        if (src.hasProperty("GoodsDto")) {
            // GoodsDto is cast to a nested SoapObject and wrapped in a GoodsList; if the element
            // is absent, goodsDto stays null.
            SoapObject j = (SoapObject)src.getProperty("GoodsDto");
            goodsDto = new GoodsList(j);
        }

        // GoodsList is a plain string element, separate from the structured goodsDto read above.
        if (src.hasProperty("GoodsList")) {
            Object obj = src.getProperty("GoodsList");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                String value = j.toString();
                goodsList = value;
            } else if (obj != null && obj instanceof java.lang.String) {
                String value = (String) obj;
                goodsList = value;
            }
        }
        if (src.hasProperty("Id")) {
            Object obj = src.getProperty("Id");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                String value = j.toString();
                goodsId = value;
            } else if (obj != null && obj instanceof java.lang.String) {
                String value = (String) obj;
                goodsId = value;
            }
        }
        if (src.hasProperty("Name")) {
            Object obj = src.getProperty("Name");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                String value = j.toString();
                goodsName = value;
            } else if (obj != null && obj instanceof java.lang.String) {
                String value = (String) obj;
                goodsName = value;
            }
        }

        if (src.hasProperty("Sale")) {
            Object obj = src.getProperty("Sale");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                // Decimal text is parsed as a double, for example "19.90" gives 19.9.
                double value = Double.parseDouble(j.toString());
                sale = value;
            } else if (obj != null && obj instanceof java.lang.Number) {
                // The Double cast requires the property to hold a Double instance.
                double value = (Double) obj;
                sale = value;
            }
        }

        if (src.hasProperty("SaleSpecified")) {
            Object obj = src.getProperty("SaleSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                boolean value = Boolean.parseBoolean(j.toString());
                saleSpecified = value;
            } else if (obj != null && obj instanceof java.lang.Boolean) {
                boolean value = (Boolean) obj;
                saleSpecified = value;
            }
        }

        if (src.hasProperty("ServiceProvider")) {
            Object obj = src.getProperty("ServiceProvider");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                String value = j.toString();
                serviceProvider = value;
            } else if (obj != null && obj instanceof java.lang.String) {
                String value = (String) obj;
                serviceProvider = value;
            }
        }
        if (src.hasProperty("ServiceProviderID")) {
            Object obj = src.getProperty("ServiceProviderID");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                String value = j.toString();
                serviceProviderId = value;
            } else if (obj != null && obj instanceof java.lang.String) {
                String value = (String) obj;
                serviceProviderId = value;
            }
        }

        if (src.hasProperty("StartTime")) {
            Object obj = src.getProperty("StartTime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                String value = j.toString();
                startTime = value;
            } else if (obj != null && obj instanceof java.lang.String) {
                String value = (String) obj;
                startTime = value;
            }
        }

        if (src.hasProperty("TotalPrice")) {
            Object obj = src.getProperty("TotalPrice");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                double value = Double.parseDouble(j.toString());
                totalPrice = value;
            } else if (obj != null && obj instanceof java.lang.Number) {
                double value = (Double) obj;
                totalPrice = value;
            }
        }

        if (src.hasProperty("TotalPriceSpecified")) {
            Object obj = src.getProperty("TotalPriceSpecified");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                boolean value = Boolean.parseBoolean(j.toString());
                totalPriceSpecified = value;
            } else if (obj != null && obj instanceof java.lang.Boolean) {
                boolean value = (Boolean) obj;
                totalPriceSpecified = value;
            }
        }
    }

    /**
     * Primitive fields are returned boxed. Genre is returned as its toString text, or null when
     * unset. Any index outside 0 to 15 returns null.
     */
    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return discounts;
            case 1:
                return discountsSpecified;
            case 2:
                return endTime;
            case 3:
                return genre == null ? null : genre.toString();
            case 4:
                return genreSpecified;
            case 5:
                return goodsDto;
            case 6:
                return goodsList;
            case 7:
                return goodsId;
            case 8:
                return goodsName;
            case 9:
                return sale;
            case 10:
                return saleSpecified;
            case 11:
                return serviceProvider;
            case 12:
                return serviceProviderId;
            case 13:
                return startTime;
            case 14:
                return totalPrice;
            case 15:
                return totalPriceSpecified;
            default:
                return null;
        }
    }

    /**
     * This count must equal the number of cases handled by getProperty and getPropertyInfo, or
     * ksoap2 would skip properties or ask for missing ones.
     */
    @Override
    public int getPropertyCount() {
        return 16;
    }

    /**
     * This is a no-op, so values set through ksoap2's generic setter are discarded; fields are
     * filled only by the SoapObject constructor or by direct assignment.
     */
    @Override
    public void setProperty(int i, Object o) {

    }

    /**
     * Fills the name and type for each index. The names must match the element names the
     * constructor reads, so that a written object can be read back.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch (i) {
            case 0:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "Discounts";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "DiscountsSpecified";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "EndTime";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Genre";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "GenreSpecified";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "GoodsDto";
                break;
            case 6:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "GoodsList";
                break;
            case 7:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Id";
                break;
            case 8:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Name";
                break;
            case 9:
                // Sale and TotalPrice are typed with Double.class directly, while the other
                // properties use PropertyInfo constants.
                propertyInfo.type = Double.class;
                propertyInfo.name = "Sale";
                break;
            case 10:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "SaleSpecified";
                break;
            case 11:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "ServiceProvider";
                break;
            case 12:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "ServiceProviderID";
                break;
            case 13:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "StartTime";
                break;
            case 14:
                propertyInfo.type = Double.class;
                propertyInfo.name = "TotalPrice";
                break;
            case 15:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "TotalPriceSpecified";
                break;
            default:
                break;
        }

    }

}
