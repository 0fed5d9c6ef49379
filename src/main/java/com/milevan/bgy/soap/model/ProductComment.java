/*
 * Maps one product comment between a ksoap2 SoapObject and public fields. These cover scalar
 * values and five nested parts: a GoodsDto, an OrderRecord, a UserAccount2, a ReplyList and a
 * UsefulList. The constructor reads each property by wire name, converts text to boolean or int
 * where needed and builds nested models from child SoapObjects; absent or unrecognised values keep
 * their Java defaults. For sending, getPropertyCount, getPropertyInfo and getProperty share one
 * index order from 0 to 14. setProperty ignores its arguments.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("rawtypes")
public class ProductComment implements KvmSerializable {
    public String            commentary;
    public String            createTime;
    /**
     * Read from its own "CreateTimeSpecified" property; it is not computed from whether createTime
     * was present.
     */
    public boolean           createTimeSpecified;
    /**
     * A second text form of the creation time, stored exactly as sent with no parsing.
     */
    public String            createTimeStr;
    public GoodsDto          goodsDto;
    public String            commentId;
    public String            goodsId;
    public String            orderItemId;
    public String            ownerId;
    public OrderRecord       orderItemDto;
    public UserAccount2      owner;
    public ReplyList         replys;
    /**
     * Stays 0 when "Score" is absent, null or of an unrecognised type, which looks the same as a
     * real score of 0.
     */
    public int               score;
    public boolean           scoreSpecified;
    public UsefulList        usefuls;

    public ProductComment() {
    }

    public ProductComment(SoapObject obj) {

        // A null argument returns at once, leaving every field at its Java default.
        if (obj == null) {
            return;
        }
        // Each scalar block reads the property only if present and skips a null value. It converts
        // an object whose class is exactly SoapPrimitive via toString, and accepts an
        // already-typed value (String, Boolean or Number). Anything else is ignored without error.
        if (obj.hasProperty("Commentary")) {
            Object j = obj.getProperty("Commentary");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.commentary = j2.toString();
            }
            else if (j instanceof String) {
                this.commentary = (String)j;
            }

        }
        if (obj.hasProperty("CreateTime")) {
            Object j = obj.getProperty("CreateTime");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.createTime = j2.toString();
            }
            else if (j instanceof String) {
                this.createTime = (String)j;
            }

        }
        if (obj.hasProperty("CreateTimeSpecified")) {
            Object j = obj.getProperty("CreateTimeSpecified");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.createTimeSpecified = Boolean.parseBoolean(j2.toString());
            }
            else if (j instanceof Boolean) {
                this.createTimeSpecified = ((Boolean)j).booleanValue();
            }

        }
        if (obj.hasProperty("CreateTimeStr")) {
            Object j = obj.getProperty("CreateTimeStr");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.createTimeStr = j2.toString();
            }
            else if (j instanceof String) {
                this.createTimeStr = (String)j;
            }

        }
        // Cast to SoapObject with no type check, so a primitive value here throws
        // ClassCastException; the same holds for the other four nested blocks.
        if (obj.hasProperty("GoodsDto")) {
            SoapObject j = (SoapObject)obj.getProperty("GoodsDto");
            this.goodsDto = new GoodsDto(j);
        }
        // "Id" fills commentId, while "IdGoods", "IdOrderItem" and "IdOwner" fill goodsId,
        // orderItemId and ownerId respectively.
        if (obj.hasProperty("Id")) {
            Object j = obj.getProperty("Id");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.commentId = j2.toString();
            }
            else if (j instanceof String) {
                this.commentId = (String)j;
            }

        }
        if (obj.hasProperty("IdGoods")) {
            Object j = obj.getProperty("IdGoods");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.goodsId = j2.toString();
            }
            else if (j instanceof String) {
                this.goodsId = (String)j;
            }

        }
        if (obj.hasProperty("IdOrderItem")) {
            Object j = obj.getProperty("IdOrderItem");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.orderItemId = j2.toString();
            }
            else if (j instanceof String) {
                this.orderItemId = (String)j;
            }

        }
        if (obj.hasProperty("IdOwner")) {
            Object j = obj.getProperty("IdOwner");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.ownerId = j2.toString();
            }
            else if (j instanceof String) {
                this.ownerId = (String)j;
            }

        }
        // The wire name "OrderItemDto" is read into an OrderRecord, and index 9 of getPropertyInfo
        // declares it under the same name and class.
        if (obj.hasProperty("OrderItemDto")) {
            SoapObject j = (SoapObject)obj.getProperty("OrderItemDto");
            this.orderItemDto = new OrderRecord(j);
        }
        if (obj.hasProperty("Owner")) {
            SoapObject j = (SoapObject)obj.getProperty("Owner");
            this.owner = new UserAccount2(j);
        }
        // The child object is handed whole to ReplyList's constructor, which decides how its
        // entries are read.
        if (obj.hasProperty("Replys")) {
            SoapObject j = (SoapObject)obj.getProperty("Replys");
            this.replys = new ReplyList(j);
        }
        if (obj.hasProperty("Score")) {
            Object j = obj.getProperty("Score");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                // Integer.parseInt turns "4" into 4, but "4.0" or any non-integer text throws
                // NumberFormatException and aborts the constructor.
                this.score = Integer.parseInt(j2.toString());
            }
            else if (j instanceof Number) {
                // intValue truncates toward zero; for example, a Double 4.7 becomes 4.
                this.score = ((Number)j).intValue();
            }

        }
        if (obj.hasProperty("ScoreSpecified")) {
            Object j = obj.getProperty("ScoreSpecified");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                // Boolean.parseBoolean gives true only for "true" in any letter case; every other
                // text, including "1", gives false.
                this.scoreSpecified = Boolean.parseBoolean(j2.toString());
            }
            else if (j instanceof Boolean) {
                this.scoreSpecified = ((Boolean)j).booleanValue();
            }

        }
        if (obj.hasProperty("Usefuls")) {
            SoapObject j = (SoapObject)obj.getProperty("Usefuls");
            this.usefuls = new UsefulList(j);

        }

    }

    /**
     * Returns the field for the index, boxing score as an Integer and the two flags as Booleans.
     * Indices outside 0 to 14 yield null.
     */
    @Override
    public Object getProperty(int index) {
        Object result = null;
        switch (index) {
            case 0:
                result = this.commentary;
                break;
            case 1:
                result = this.createTime;
                break;
            case 2:
                result = Boolean.valueOf(this.createTimeSpecified);
                break;
            case 3:
                result = this.createTimeStr;
                break;
            case 4:
                result = this.goodsDto;
                break;
            case 5:
                result = this.commentId;
                break;
            case 6:
                result = this.goodsId;
                break;
            case 7:
                result = this.orderItemId;
                break;
            case 8:
                result = this.ownerId;
                break;
            case 9:
                result = this.orderItemDto;
                break;
            case 10:
                result = this.owner;
                break;
            case 11:
                result = this.replys;
                break;
            case 12:
                result = Integer.valueOf(this.score);
                break;
            case 13:
                result = Boolean.valueOf(this.scoreSpecified);
                break;
            case 14:
                result = this.usefuls;
                break;
        }
        return result;

    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo, since ksoap2 walks
        // indices up to this count.
        return 15;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Sets only the wire name and type on info. The properties table is unused, and an unknown
        // index leaves info unchanged.
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Commentary";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "CreateTime";
                break;
            case 2:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "CreateTimeSpecified";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "CreateTimeStr";
                break;
            case 4:
                info.type = GoodsDto.class;
                info.name = "GoodsDto";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Id";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "IdGoods";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "IdOrderItem";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "IdOwner";
                break;
            case 9:
                info.type = OrderRecord.class;
                info.name = "OrderItemDto";
                break;
            case 10:
                info.type = UserAccount2.class;
                info.name = "Owner";
                break;
            case 11:
                // Indices 11 and 14 are declared to ksoap2 as VECTOR_CLASS, with names matching
                // the constructor's "Replys" and "Usefuls" lookups.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "Replys";
                break;
            case 12:
                // Score is declared as INTEGER_CLASS, matching the boxed Integer returned at index
                // 12.
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Score";
                break;
            case 13:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "ScoreSpecified";
                break;
            case 14:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "Usefuls";
                break;
        }

    }

    /**
     * Ignores both arguments; any value ksoap2 passes in during parsing is dropped, so fields come
     * only from the SoapObject constructor or direct assignment.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
