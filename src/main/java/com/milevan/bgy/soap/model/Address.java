/*
 * Maps an address record from a ksoap2 SoapObject into public fields and exposes them back through
 * the KvmSerializable index protocol. The SoapObject constructor reads each property by name,
 * while getProperty, getPropertyCount and getPropertyInfo describe the same five fields by index 0
 * to 4 for serialization. setProperty leaves the object unchanged, so fields get values only from
 * that constructor or by direct assignment.
 */
package com.milevan.bgy.soap.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Address implements Serializable, KvmSerializable {
	
	public CityInfo city;
	public String id;
	public String street;
	public String tel;
	public String zipCode;

	public Address() {
	}

	/**
	 * A null dto leaves every field null, and an absent property leaves its field null too. City
	 * must be a nested SoapObject because of the cast. Each string field accepts either an exact
	 * SoapPrimitive, turned into text by toString, or a plain String; any other value is skipped.
	 */
	public Address(SoapObject dto) {
		if (dto == null)
			return;
		if (dto.hasProperty("City")) {
			SoapObject obj = (SoapObject) dto.getProperty("City");
            city = new CityInfo(obj);
		}
		if (dto.hasProperty("Id")) {
			Object obj1 = dto.getProperty("Id");
			if (obj1 != null && obj1.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j1 = (SoapPrimitive) obj1;
				this.id = j1.toString();
			} else if (obj1 != null && obj1 instanceof String) {
				this.id = (String) obj1;
			}
		}
		if (dto.hasProperty("Street")) {
			Object obj2 = dto.getProperty("Street");
			if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j2 = (SoapPrimitive) obj2;
				this.street = j2.toString();
			} else if (obj2 != null && obj2 instanceof String) {
				this.street = (String) obj2;
			}
		}
		if (dto.hasProperty("Tel")) {
			Object obj3 = dto.getProperty("Tel");
			if (obj3 != null && obj3.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j3 = (SoapPrimitive) obj3;
				this.tel = j3.toString();
			} else if (obj3 != null && obj3 instanceof String) {
				this.tel = (String) obj3;
			}
		}
		if (dto.hasProperty("Zipcode")) {
			Object obj4 = dto.getProperty("Zipcode");
			if (obj4 != null && obj4.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j4 = (SoapPrimitive) obj4;
				this.zipCode = j4.toString();
			} else if (obj4 != null && obj4 instanceof String) {
				this.zipCode = (String) obj4;
			}
		}
	}

	/**
	 * Index order must match getPropertyInfo: for example, index 2 returns street and is named
	 * Street. Indexes outside 0 to 4 give null.
	 */
	@Override
	public Object getProperty(int index) {
		Object result = null;
		switch (index) {
		case 0:
			result = city;
			break;
		case 1:
			result = id;
			break;
		case 2:
			result = street;
			break;
		case 3:
			result = tel;
			break;
		case 4:
			result = zipCode;
			break;
		}
		return result;
	}

	@Override
	public int getPropertyCount() {
		return 5;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = CityInfo.class;
			info.name = "City";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Id";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Street";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Tel";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Zipcode";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
