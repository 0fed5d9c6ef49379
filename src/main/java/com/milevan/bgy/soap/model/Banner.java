/*
 * Maps a banner record from a ksoap2 SoapObject into seven public fields and exposes them through
 * the KvmSerializable index protocol. The SoapObject constructor fills the fields by property
 * name, while getProperty, getPropertyCount and getPropertyInfo describe the same fields by index
 * 0 to 6. setProperty ignores its arguments, so the constructor and direct assignment are the only
 * ways fields get values.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Banner implements KvmSerializable {
	public String id;
	public String title;
	public int index;
	public String url;
	public String adUrl;
	public String linkType;
	public String linkParameter;
	public Banner() {
	}

	/**
	 * Each property is optional: a missing one, or a null dto, leaves the field at its default,
	 * which is null for strings and 0 for index. String fields take an exact SoapPrimitive via
	 * toString or a plain String, and skip other types.
	 */
	public Banner(SoapObject dto) {
		if (dto == null) {
			return;
		}
		if (dto.hasProperty("Id")) {
			Object obj = dto.getProperty("Id");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				id = j.toString();
			} else if (obj != null && obj instanceof String) {
				id = (String) obj;
			}
		}
		if (dto.hasProperty("Title")) {
			Object obj1 = dto.getProperty("Title");
			if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j1 = (SoapPrimitive) obj1;
				this.title = j1.toString();
			} else if (obj1 != null && obj1 instanceof String) {
				this.title = (String) obj1;
			}
		}
		// Index is parsed from the primitive's text, so "3" gives 3, and non-numeric text throws
		// NumberFormatException out of the constructor. A boxed value is cast to Integer.
		if (dto.hasProperty("Index")) {
			Object obj2 = dto.getProperty("Index");
			if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j2 = (SoapPrimitive) obj2;
				this.index = Integer.parseInt(j2.toString());
			} else if (obj2 != null && obj2 instanceof Number) {
				this.index = (Integer) obj2;
			}
		}
		if (dto.hasProperty("Url")) {
			Object obj3 = dto.getProperty("Url");
			if (obj3 != null && obj3.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j3 = (SoapPrimitive) obj3;
				this.url = j3.toString();
			} else if (obj3 != null && obj3 instanceof String) {
				this.url = (String) obj3;
			}
		}
		if (dto.hasProperty("AdUrl")) {
			Object obj4 = dto.getProperty("AdUrl");
			if (obj4 != null && obj4.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j4 = (SoapPrimitive) obj4;
				this.adUrl = j4.toString();
			} else if (obj4 != null && obj4 instanceof String) {
				this.adUrl = (String) obj4;
			}
		}
		if (dto.hasProperty("LinkType")) {
			Object obj5 = dto.getProperty("LinkType");
			if (obj5 != null && obj5.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j5 = (SoapPrimitive) obj5;
				this.linkType = j5.toString();
			} else if (obj5 != null && obj5 instanceof String) {
				this.linkType = (String) obj5;
			}
		}
		if (dto.hasProperty("LinkParameter")) {
			Object obj6 = dto.getProperty("LinkParameter");
			if (obj6 != null && obj6.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j6 = (SoapPrimitive) obj6;
				this.linkParameter = j6.toString();
			} else if (obj6 != null && obj6 instanceof String) {
				this.linkParameter = (String) obj6;
			}
		}
	}

	/**
	 * Position 2 autoboxes index to Integer, matching INTEGER_CLASS in getPropertyInfo. Positions
	 * outside 0 to 6 return null.
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		Object result = null;
		switch (propertyIndex) {
		case 0:
			result = id;
			break;
		case 1:
			result = title;
			break;
		case 2:
			result = index;
			break;
		case 3:
			result = url;
			break;
		case 4:
			result = adUrl;
			break;
		case 5:
			result = linkType;
			break;
		case 6:
			result = linkParameter;
			break;

		}
		return result;
	}

	@Override
	public int getPropertyCount() {
		return 7;
	}

	/**
	 * These indexes must stay aligned with getProperty and with the count of 7, because the
	 * serializer pairs the value at index i with the name and type set for i. An unknown index
	 * leaves info untouched.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Id";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Title";
			break;
		case 2:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Index";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Url";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AdUrl";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LinkType";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LinkParameter";
			break;

		}

	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
