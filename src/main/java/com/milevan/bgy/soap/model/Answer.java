/*
 * Reads one question-and-answer record from a ksoap2 SoapObject and exposes it again through
 * KvmSerializable. The SoapObject constructor looks up each element by name and keeps its text.
 * getProperty, getPropertyInfo and getPropertyCount describe the same eleven fields by index 0 to
 * 10. The index order has to match across all three, since a name from getPropertyInfo is paired
 * with the value getProperty returns at the same index. setProperty ignores its value, so only the
 * SoapObject constructor or direct field writes set the data.
 */
package com.milevan.bgy.soap.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * 问题及回答: one question about a goods item (GoodsDto.Questions, "questiondto") with the
 * shop's answer. goods.model.Attribute copies it.
 */
public class Answer implements Serializable, KvmSerializable {

    public String answer;
    public String answerTime;
    public String commentary;
    public String createTime;
    public String goodsName;
    public String id;
    public String idGoods;
    public String idOwner;
    public String idServiceProvider;
    /**
     * Read with Boolean.parseBoolean, so only the text "true" in any letter case gives true.
     */
    public boolean isAnswer;
    public UserAccount2 owner;

    /**
     * Leaves every field at its default, the same result as a null src in the other constructor.
     */
    public Answer() {
    }

    /**
     * A null src, or any element the reply lacks, leaves the field at its default: null for
     * strings and owner, false for isAnswer. A nil Owner gives an owner with every field null.
     */
    public Answer(SoapObject src) {
        if (src == null) {
            return;
        }
        if (src.hasProperty("Answer")) {
            Object obj = src.getProperty("Answer");
            // The class test is an exact match, not instanceof. A value of a SoapPrimitive
            // subclass fails it, then fails the String test, and the field stays null. Every
            // string field below follows this same pattern.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                // The element's text comes from toString on the primitive.
                this.answer = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.answer = (String) obj;
            }
        }
        if (src.hasProperty("AnswerTime")) {
            Object obj = src.getProperty("AnswerTime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.answerTime = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.answerTime = (String) obj;
            }
        }
        if (src.hasProperty("Commentary")) {
            Object obj = src.getProperty("Commentary");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.commentary = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.commentary = (String) obj;
            }
        }
        if (src.hasProperty("CreateTime")) {
            Object obj = src.getProperty("CreateTime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.createTime = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.createTime = (String) obj;
            }
        }
        if (src.hasProperty("GoodsName")) {
            Object obj = src.getProperty("GoodsName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.goodsName = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.goodsName = (String) obj;
            }
        }
        // Id is kept as raw text and is not parsed or validated.
        if (src.hasProperty("Id")) {
            Object obj = src.getProperty("Id");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.id = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.id = (String) obj;
            }
        }
        if (src.hasProperty("IdGoods")) {
            Object obj = src.getProperty("IdGoods");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.idGoods = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.idGoods = (String) obj;
            }
        }
        if (src.hasProperty("IdOwner")) {
            Object obj = src.getProperty("IdOwner");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.idOwner = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.idOwner = (String) obj;
            }
        }
        if (src.hasProperty("IdServiceProvider")) {
            Object obj = src.getProperty("IdServiceProvider");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.idServiceProvider = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.idServiceProvider = (String) obj;
            }
        }
        if (src.hasProperty("IsAnswer")) {
            Object obj = src.getProperty("IsAnswer");
            // The same exact-class test as the string fields, but the text is turned into a
            // boolean. For example, "true" or "TRUE" gives true, while "1" or "yes" gives false.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.isAnswer = Boolean.parseBoolean(j.toString());
            } else if (obj != null && obj instanceof Boolean) {
                this.isAnswer = (Boolean) obj;
            }
        }
        if (src.hasProperty("Owner")) {
            // A complex element is expected: it is cast without a type test, and a nil one
            // gives an empty UserAccount2.
            SoapObject j = (SoapObject) src.getProperty("Owner");
            // Owner is replaced whenever the element is present, even when it is nil. It stays
            // null only when the element is absent.
            this.owner = new UserAccount2(j);
        }
    }

    /**
     * Returns the field at the same index getPropertyInfo names. Any index outside 0 to 10 falls
     * through the switch and returns null instead of throwing.
     */
    @Override
    public Object getProperty(int index) {
        switch (index) {
        case 0:
            return answer;
        case 1:
            return answerTime;
        case 2:
            return commentary;
        case 3:
            return createTime;
        case 4:
            return goodsName;
        case 5:
            return id;
        case 6:
            return idGoods;
        case 7:
            return idOwner;
        case 8:
            return idServiceProvider;
        case 9:
            // isAnswer is autoboxed to a Boolean here, so this index never yields null.
            return isAnswer;
        case 10:
            return owner;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in both switches. Raising it without adding cases makes
        // getProperty return null and leaves info untouched for the extra indices.
        return 11;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The names are the element names the constructor reads at the same index.
        switch (index) {
        case 0:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Answer";
            break;
        case 1:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AnswerTime";
            break;
        case 2:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Commentary";
            break;
        case 3:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CreateTime";
            break;
        case 4:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "GoodsName";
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
            info.name = "IdOwner";
            break;
        case 8:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "IdServiceProvider";
            break;
        case 9:
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsAnswer";
            break;
        case 10:
            // Declaring the type as UserAccount2 rather than a string class marks Owner as a
            // nested complex element, not text.
            info.type = UserAccount2.class;
            info.name = "Owner";
            break;
        }
    }

    /**
     * Writes are dropped for every index, so a caller that tries to fill an Answer through
     * setProperty ends up with all defaults.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
