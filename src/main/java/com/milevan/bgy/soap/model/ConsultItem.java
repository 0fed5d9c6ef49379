/*
 * Maps one consultation record between a ksoap2 SoapObject and plain public fields. The SoapObject
 * constructor copies each known property, by its wire name, into a field. It converts text to
 * boolean for isAnswer and leaves any absent or unrecognised value at its Java default. For
 * sending, ksoap2 walks indices 0 to getPropertyCount() minus one, pairing getPropertyInfo (wire
 * name and type) with getProperty (value) at the same index, so all three methods share one fixed
 * index order. setProperty ignores its arguments, so fields are filled only by the constructor or
 * by direct assignment.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The rawtypes suppression covers the raw Hashtable parameter in the getPropertyInfo signature
 * that KvmSerializable declares.
 */
@SuppressWarnings("rawtypes")
public class ConsultItem implements KvmSerializable {
    /**
     * Read from the wire property "Id" and sent back under that same name at index 0; the Java
     * field name and the wire name differ.
     */
    public String  consultId;
    public String  createTime;
    public String  ownerId;
    public String  ownerName;
    public String  houseKeeperId;
    public String  houseKeeperName;
    public String  contacts;
    public String  contactWay;
    public String  content;
    public String  answer;
    public String  answerTime;
    /**
     * Stays false when "isAnswer" is absent, null, or a value that is neither a SoapPrimitive nor
     * a Boolean; it is sent as a boxed Boolean at index 11.
     */
    public boolean isAnswer;

    /**
     * Leaves every String field null and isAnswer false, for callers that assign fields directly
     * before serializing.
     */
    public ConsultItem() {
    }

    /**
     * A null argument returns at once and gives the same state as the no-argument constructor.
     */
    public ConsultItem(SoapObject obj) {
        if (obj == null) {
            return;
        }
        // Every block below follows this pattern. The property is read only if present, and a null
        // value leaves the field untouched. An object whose class is exactly SoapPrimitive, not a
        // subclass, is converted with toString, and a plain String is taken as is. Any other type
        // is skipped without error.
        if (obj.hasProperty("Id")) {
            Object j = obj.getProperty("Id");
            // The empty statement makes a null value a no-op, so the field keeps whatever it
            // already held.
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.consultId = j2.toString();
            }
            else if (j instanceof String) {
                this.consultId = (String)j;
            }

        }
        // The time is kept as raw text exactly as the service sent it; no date parsing or
        // validation happens here.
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
        if (obj.hasProperty("OwnerId")) {
            Object j = obj.getProperty("OwnerId");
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
        if (obj.hasProperty("OwnerName")) {
            Object j = obj.getProperty("OwnerName");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.ownerName = j2.toString();
            }
            else if (j instanceof String) {
                this.ownerName = (String)j;
            }

        }
        if (obj.hasProperty("HouseKeeperId")) {
            Object j = obj.getProperty("HouseKeeperId");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.houseKeeperId = j2.toString();
            }
            else if (j instanceof String) {
                this.houseKeeperId = (String)j;
            }

        }
        if (obj.hasProperty("HouseKeeperName")) {
            Object j = obj.getProperty("HouseKeeperName");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.houseKeeperName = j2.toString();
            }
            else if (j instanceof String) {
                this.houseKeeperName = (String)j;
            }

        }
        if (obj.hasProperty("Contacts")) {
            Object j = obj.getProperty("Contacts");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.contacts = j2.toString();
            }
            else if (j instanceof String) {
                this.contacts = (String)j;
            }

        }
        if (obj.hasProperty("ContactWay")) {
            Object j = obj.getProperty("ContactWay");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.contactWay = j2.toString();
            }
            else if (j instanceof String) {
                this.contactWay = (String)j;
            }

        }
        if (obj.hasProperty("Content")) {
            Object j = obj.getProperty("Content");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.content = j2.toString();
            }
            else if (j instanceof String) {
                this.content = (String)j;
            }

        }
        if (obj.hasProperty("Answer")) {
            Object j = obj.getProperty("Answer");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.answer = j2.toString();
            }
            else if (j instanceof String) {
                this.answer = (String)j;
            }

        }
        if (obj.hasProperty("AnswerTime")) {
            Object j = obj.getProperty("AnswerTime");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                this.answerTime = j2.toString();
            }
            else if (j instanceof String) {
                this.answerTime = (String)j;
            }

        }
        // This wire name starts with a lower-case letter, unlike the others, and must match the
        // name given at index 11 of getPropertyInfo for the round trip to line up.
        if (obj.hasProperty("isAnswer")) {
            Object j = obj.getProperty("isAnswer");
            if (j == null)
                ;
            else if (j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive)j;
                // Boolean.parseBoolean gives true only for the text "true" in any letter case; "1"
                // or "yes" both give false.
                this.isAnswer = Boolean.parseBoolean(j2.toString());
            }
            else if (j instanceof Boolean) {
                // A Boolean value that arrives already unboxed from the parser is copied directly.
                this.isAnswer = ((Boolean)j).booleanValue();
            }

        }

    }

    /**
     * Returns the field for the index, with isAnswer boxed as a Boolean. An index outside 0 to 11
     * matches no case and yields null.
     */
    @Override
    public Object getProperty(int index) {
        Object result = null;
        switch (index) {
            case 0:
                result = this.consultId;
                break;
            case 1:
                result = this.createTime;
                break;
            case 2:
                result = this.ownerId;
                break;
            case 3:
                result = this.ownerName;
                break;
            case 4:
                result = this.houseKeeperId;
                break;
            case 5:
                result = this.houseKeeperName;
                break;
            case 6:
                result = this.contacts;
                break;
            case 7:
                result = this.contactWay;
                break;
            case 8:
                result = this.content;
                break;
            case 9:
                result = this.answer;
                break;
            case 10:
                result = this.answerTime;
                break;
            case 11:
                result = Boolean.valueOf(this.isAnswer);
                break;
        }
        return result;
    }

    /**
     * Must equal the number of cases in getProperty and getPropertyInfo, because ksoap2 iterates
     * indices up to this count when writing the object.
     */
    @Override
    public int getPropertyCount() {
        return 12;
    }

    /**
     * Sets only the wire name and type on info for the given index. The properties table is not
     * used, and an unknown index leaves info as it was passed in.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                // Index 0 advertises "Id", so the outgoing element carries the same name that the
                // constructor reads into consultId.
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Id";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "CreateTime";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "OwnerId";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "OwnerName";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "HouseKeeperId";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "HouseKeeperName";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Contacts";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ContactWay";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Content";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Answer";
                break;
            case 10:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AnswerTime";
                break;
            case 11:
                // Index 11 is the only entry typed BOOLEAN_CLASS; indices 0 to 10 are all declared
                // as strings.
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "isAnswer";
                break;
        }

    }

    /**
     * Ignores both arguments, so any value ksoap2 hands in during parsing is dropped; incoming
     * data reaches this class only through the SoapObject constructor.
     */
    @Override
    public void setProperty(int index, Object value) {
    }

}
