/*
 * Holds a service contact text plus two telephone strings. They are read from a ksoap2 SoapObject
 * by element name and written back through the KvmSerializable index methods under the same three
 * names.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ServiceContactInfo implements KvmSerializable {
	public String content;
	public String serviceTel;
	public String alarmCenterTel;

	public ServiceContactInfo() {
		super();
	}

	/**
	 * Every field is a string. A field stays null when its element is absent, null, or neither a
	 * SoapPrimitive nor a String, and a null SoapObject leaves all three fields null.
	 */
	public ServiceContactInfo(SoapObject so) {
		super();
		if (so == null)
			return;

		if (so.hasProperty("Content")) {
			Object obj = so.getProperty("Content");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				content = j.toString();
			} else if (obj != null && obj instanceof java.lang.String) {
				content = (String) obj;
			}
		}
		if (so.hasProperty("ServiceTel")) {
			Object obj = so.getProperty("ServiceTel");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				serviceTel = j.toString();
			} else if (obj != null && obj instanceof java.lang.String) {
				serviceTel = (String) obj;
			}
		}
		if (so.hasProperty("AlarmCenterTel")) {
			Object obj = so.getProperty("AlarmCenterTel");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				alarmCenterTel = j.toString();
			} else if (obj != null && obj instanceof java.lang.String) {
				alarmCenterTel = (String) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Indexes 0 to 2 follow the same order as the names in getPropertyInfo and the count of 3;
		// any other index yields null.
		switch (index) {
		case 0:
			return content;
		case 1:
			return serviceTel;
		case 2:
			return alarmCenterTel;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// An index outside 0 to 2 leaves info untouched.
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Content";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ServiceTel";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AlarmCenterTel";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
