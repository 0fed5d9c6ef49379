/*
 * Maps a room record between a ksoap2 SoapObject and ten public fields. The SoapObject constructor
 * reads each element by name and converts text primitives to String, boolean or int. The
 * KvmSerializable methods then expose the same ten fields by index, under the same element names,
 * for serialization. Each boolean with a Specified suffix travels as its own element beside the
 * value it pairs with, and nothing here links the two.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RoomInfo implements KvmSerializable {
	public String address;
	public String createTime;
	public boolean createTimeSpecified;
	public String id;
	public boolean isDisable;
	public boolean isDisableSpecified;
	public int roomType;
	public boolean roomTypeSpecified;
	public String zone;
	public String zoneId;

	public RoomInfo() {
		super();
	}

	/**
	 * A field keeps its default when its element is absent, null, or some other object type: null
	 * for strings, false for booleans and 0 for roomType. A null SoapObject leaves every field at
	 * its default.
	 */
	public RoomInfo(SoapObject so) {
		super();
		if (so == null)
			return;

		if (so.hasProperty("Address")) {
			Object obj = so.getProperty("Address");
			// Only SoapPrimitive itself takes this branch, because the check compares exact
			// classes; its text form becomes the value.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				address = j.toString();
			} else if (obj != null && obj instanceof java.lang.String) {
				address = (String) obj;
			}
		}
		if (so.hasProperty("CreateTime")) {
			Object obj = so.getProperty("CreateTime");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				createTime = j.toString();
			} else if (obj != null && obj instanceof java.lang.String) {
				createTime = (String) obj;
			}
		}
		if (so.hasProperty("CreateTimeSpecified")) {
			Object obj = so.getProperty("CreateTimeSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				// Boolean.parseBoolean gives true only for the text "true" in any letter case, so
				// "1" or "yes" become false.
				createTimeSpecified = Boolean.parseBoolean(j.toString());
			} else if (obj != null && obj instanceof java.lang.Boolean) {
				createTimeSpecified = (Boolean) obj;
			}
		}
		if (so.hasProperty("Id")) {
			Object obj = so.getProperty("Id");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				id = j.toString();
			} else if (obj != null && obj instanceof java.lang.String) {
				id = (String) obj;
			}
		}
		// IsDisable and IsDisableSpecified are read independently, so a missing IsDisableSpecified
		// stays false even when IsDisable is present.
		if (so.hasProperty("IsDisable")) {
			Object obj = so.getProperty("IsDisable");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				isDisable = Boolean.parseBoolean(j.toString());
			} else if (obj != null && obj instanceof java.lang.Boolean) {
				isDisable = (Boolean) obj;
			}
		}
		if (so.hasProperty("IsDisableSpecified")) {
			Object obj = so.getProperty("IsDisableSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				isDisableSpecified = Boolean.parseBoolean(j.toString());
			} else if (obj != null && obj instanceof java.lang.Boolean) {
				isDisableSpecified = (Boolean) obj;
			}
		}
		if (so.hasProperty("RoomType")) {
			Object obj = so.getProperty("RoomType");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				// Text that is not a decimal int, such as "2.0" or an empty value, makes parseInt
				// throw NumberFormatException out of the constructor.
				roomType = Integer.parseInt(j.toString());
			} else if (obj != null && obj instanceof java.lang.Number) {
				roomType = (Integer) obj;
			}
		}
		if (so.hasProperty("RoomTypeSpecified")) {
			Object obj = so.getProperty("RoomTypeSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				roomTypeSpecified = Boolean.parseBoolean(j.toString());
			} else if (obj != null && obj instanceof java.lang.Boolean) {
				roomTypeSpecified = (Boolean) obj;
			}
		}
		if (so.hasProperty("Zone")) {
			Object obj = so.getProperty("Zone");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				zone = j.toString();
			} else if (obj != null && obj instanceof java.lang.String) {
				zone = (String) obj;
			}
		}
		if (so.hasProperty("ZoneId")) {
			Object obj = so.getProperty("ZoneId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				zoneId = j.toString();
			} else if (obj != null && obj instanceof java.lang.String) {
				zoneId = (String) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// The index order here, the names in getPropertyInfo and the count of 10 must stay
		// aligned. For example, index 6 returns roomType, which getPropertyInfo declares as
		// INTEGER_CLASS named RoomType. Booleans and the int come back autoboxed.
		switch (index) {
		case 0:
			return address;
		case 1:
			return createTime;
		case 2:
			return createTimeSpecified;
		case 3:
			return id;
		case 4:
			return isDisable;
		case 5:
			return isDisableSpecified;
		case 6:
			return roomType;
		case 7:
			return roomTypeSpecified;
		case 8:
			return zone;
		case 9:
			return zoneId;
		}
		// Any index outside 0 to 9 yields null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 10;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// These element names match the ones the SoapObject constructor reads, so the fields are
		// written under the same names they are parsed from.
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Address";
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
			info.name = "Id";
			break;
		case 4:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsDisable";
			break;
		case 5:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsDisableSpecified";
			break;
		case 6:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "RoomType";
			break;
		case 7:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "RoomTypeSpecified";
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Zone";
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ZoneId";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
