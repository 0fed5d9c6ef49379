/*
 * Maps a SOAP element with AttributeCollection, Id and Name children into public fields, and hands
 * them back to ksoap2 through the KvmSerializable index protocol. The SoapObject constructor reads
 * each child only when it is present, so a missing child leaves its field null. getProperty,
 * getPropertyInfo and getPropertyCount must agree on the same three indexes, 0 to 2, in the same
 * order.
 */
package com.milevan.bgy.soap.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AttributeGroup implements Serializable, KvmSerializable {
	/// <summary>
	/// 属性列表
	/// </summary>
	public AttributeDtoList attributeCollection;
	public String id;
	public String name;

	public AttributeGroup() {

	}

	/**
	 * A null pObj returns an object whose fields are all null. Id and Name take the toString text
	 * of a value whose exact class is SoapPrimitive, or a raw String as is; any other value type
	 * leaves the field null.
	 */
	public AttributeGroup(SoapObject pObj) {
		if (pObj == null)
			return;
		if (pObj.hasProperty("AttributeCollection")) {
			SoapObject j = (SoapObject) pObj.getProperty("AttributeCollection");
			attributeCollection = new AttributeDtoList(j);
		}
		if (pObj.hasProperty("Id")) {
			Object obj = pObj.getProperty("Id");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				id = j.toString();
			} else if (obj != null && obj instanceof String) {
				String j = (String) obj;
				id = j;
			}
			;
		}
		if (pObj.hasProperty("Name")) {
			Object obj = pObj.getProperty("Name");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				name = j.toString();
			} else if (obj != null && obj instanceof String) {
				String j = (String) obj;
				name = j;
			}
			;
		}
	}

	@Override
	public Object getProperty(int arg0) {
		Object ws = null;
		switch (arg0) {
		case 0:
			ws = attributeCollection;
			break;
		case 1:
			ws = id;
			break;
		case 2:
			ws = name;
			break;
		}
		return ws;
	}

	@Override
	public void setProperty(int arg0, Object paramObject) {

	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable ht, PropertyInfo ws) {
		// Index 0 uses ksoap2's vector type and the other two use the string type. An index
		// outside 0 to 2 leaves ws unchanged.
		switch (arg0) {
		case 0:
			ws.type = PropertyInfo.VECTOR_CLASS;
			ws.name = "AttributeCollection";
			break;
		case 1:
			ws.type = PropertyInfo.STRING_CLASS;
			ws.name = "Id";
			break;
		case 2:
			ws.type = PropertyInfo.STRING_CLASS;
			ws.name = "Name";
			break;
		}
	}

}
