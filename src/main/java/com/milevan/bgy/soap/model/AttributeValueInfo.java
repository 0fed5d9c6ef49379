/*
 * Holds thirteen SOAP-mapped fields: text, boolean and int values, a nested AttributeGroup, and a
 * list built by AttributeValueDtoList. The SoapObject constructor reads each named child when it
 * is present and converts text to boolean or int where the field requires it. AttributeInfo
 * creates instances of this class from its AttributeDto child. getProperty, getPropertyInfo and
 * getPropertyCount expose the same fields to ksoap2 under indexes 0 to 12, and all three must keep
 * the same order.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AttributeValueInfo implements KvmSerializable {

	/// <summary>
	/// 属性值
	/// </summary>
	public AttributeValueDtoList  attributeValueDto;
	/// <summary>
	/// 属性值集合
	/// </summary>
	public String attributeValueList;
	/// <summary>
	/// 属性组
	/// </summary>
	public AttributeGroup group ;
	/// <summary>
	/// ID
	/// </summary>
	public String  id;
	/// <summary>
	/// 输入方式
	/// </summary>
	public String inputType;

	/// <summary>
	/// 输入方式文本
	/// </summary>
	public String inputTypeText;
	/// <summary>
	/// 是否为联动属性
	/// </summary>
	public boolean isLinked;
	/// <summary>
	/// 是否指定联动属性
	/// </summary>
	public boolean isLinkedSpecified;
	/// <summary>
	/// 属性名称
	/// </summary>
	public String name ;
	/// <summary>
	/// 顺序
	/// </summary>
	public int sortOrder;
	/**
	 * Read from the SortOrderSpecified child and exposed at index 10. It is kept apart from
	 * sortOrder, which is 0 both when SortOrder is absent and when the child carries 0.
	 */
	public boolean sortOrderSpecified;
	/// <summary>
	/// 类型
	/// </summary>
	public String type;
	/// <summary>
	/// 属性值
	/// </summary>
	public  String values;
	public AttributeValueInfo() {

	}

	/**
	 * A null pObj returns at once. A missing child keeps its field's default, and a text child
	 * whose value is neither an exact SoapPrimitive nor a String also leaves the field unset.
	 */
	public AttributeValueInfo(SoapObject pObj) {
		if (pObj == null)
			return;
		if (pObj.hasProperty("AttributeValueDto")) {
			// This cast succeeds only for a SoapObject or null; any other value type raises
			// ClassCastException.
			SoapObject j = (SoapObject) pObj.getProperty("AttributeValueDto");
			attributeValueDto = new AttributeValueDtoList(j);
		}
		if (pObj.hasProperty("AttributeValueList")) {
			// The AttributeValueList text is stored whole as one string; nothing in this class
			// splits it.
			Object obj = pObj.getProperty("AttributeValueList");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				attributeValueList = j.toString();
			} else if (obj != null && obj instanceof String) {
				String j = (String) obj;
				attributeValueList = j;
			}
			;
		}
		if (pObj.hasProperty("Group")) {
			// A null Group child still yields a non-null AttributeGroup with null fields, because
			// that constructor returns early on null.
			SoapObject j = (SoapObject) pObj.getProperty("Group");
			group = new AttributeGroup(j);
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
		if (pObj.hasProperty("InputType")) {
			Object obj = pObj.getProperty("InputType");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				inputType = j.toString();
			} else if (obj != null && obj instanceof String) {
				String j = (String) obj;
				inputType = j;
			}
			;
		}
		if (pObj.hasProperty("InputTypeText")) {
			Object obj = pObj.getProperty("InputTypeText");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				inputTypeText = j.toString();
			} else if (obj != null && obj instanceof String) {
				String j = (String) obj;
				inputTypeText = j;
			}
			;
		}
		if (pObj.hasProperty("IsLinked")) {
			Object obj = pObj.getProperty("IsLinked");
			// Boolean.parseBoolean accepts only true in any case, so "TRUE" sets isLinked while
			// "1" leaves it false. A Boolean value is unboxed directly.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				isLinked = Boolean.parseBoolean(j.toString());
				;
			} else if (obj != null && obj instanceof Boolean) {
				Boolean j = (Boolean) obj;
				isLinked = j;
			}
			;
		}
		if (pObj.hasProperty("IsLinkedSpecified")) {
			Object obj = pObj.getProperty("IsLinkedSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				isLinkedSpecified = Boolean.parseBoolean(j.toString());
				;
			} else if (obj != null && obj instanceof Boolean) {
				Boolean j = (Boolean) obj;
				isLinkedSpecified = j;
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
		if (pObj.hasProperty("SortOrder")) {
			Object obj = pObj.getProperty("SortOrder");
			// For example "5" sets sortOrder to 5, while "5.0" or blank text throws
			// NumberFormatException out of the constructor.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				sortOrder = Integer.parseInt(j.toString());
				;
			} else if (obj != null && obj instanceof Number) {
				Integer j = (Integer) obj;
				sortOrder = j;
			}
			;
		}
		if (pObj.hasProperty("SortOrderSpecified")) {
			Object obj = pObj.getProperty("SortOrderSpecified");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				sortOrderSpecified = Boolean.parseBoolean(j.toString());
				;
			} else if (obj != null && obj instanceof Boolean) {
				Boolean j = (Boolean) obj;
				sortOrderSpecified = j;
			}
			;
		}
		if (pObj.hasProperty("Type")) {
			Object obj = pObj.getProperty("Type");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				type = j.toString();
			} else if (obj != null && obj instanceof String) {
				String j = (String) obj;
				type = j;
			}
			;
		}
		
		if (pObj.hasProperty("Values")) {
			Object obj = pObj.getProperty("Values");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				values = j.toString();
			} else if (obj != null && obj instanceof String) {
				String j = (String) obj;
				values = j;
			}
			;
		}
		
	
	}

	@Override
	public Object getProperty(int arg0) {
		Object ws = null;
		switch (arg0) {
		case 0:
			ws = attributeValueDto;
			break;
		case 1:
			ws = attributeValueList;
			break;
		case 2:
			ws = group;
			break;
		case 3:
			ws = id;
			break;
		case 4:
			ws = inputType;
			break;
		case 5:
			ws = inputTypeText;
			break;
		case 6:
			ws = isLinked;
			break;
		case 7:
			ws = isLinkedSpecified;
			break;
		case 8:
			ws = name;
			break;
		case 9:
			ws = sortOrder;
			break;
		case 10:
			ws = sortOrderSpecified;
			break;
		case 11:
			ws = type;
			break;
		case 12:
			ws = values;
			break;
		}
		return ws;
	}

	@Override
	public int getPropertyCount() {
		return 13;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable al, PropertyInfo ws) {
		switch (arg0) {
		case 0:
			ws.type = PropertyInfo.VECTOR_CLASS;
			ws.name = "AttributeValueDto";
			break;
		case 1:
			ws.type = PropertyInfo.STRING_CLASS;
			ws.name = "AttributeValueList";
			break;
		case 2:
			ws.type = AttributeGroup.class;
			ws.name = "Group";
			break;
		case 3:
			ws.type = PropertyInfo.STRING_CLASS;
			ws.name = "Id";
			break;
		case 4:
			ws.type = PropertyInfo.STRING_CLASS;
			ws.name = "InputType";
			break;
		case 5:
			ws.type = PropertyInfo.STRING_CLASS;
			ws.name = "InputTypeText";
			break;
		case 6:
			ws.type = PropertyInfo.BOOLEAN_CLASS;
			ws.name = "IsLinked";
			break;
		case 7:
			ws.type = PropertyInfo.BOOLEAN_CLASS;
			ws.name = "IsLinkedSpecified";
			break;
		case 8:
			ws.type = PropertyInfo.STRING_CLASS;
			ws.name = "Name";
			break;
		case 9:
			ws.type = PropertyInfo.INTEGER_CLASS;
			ws.name = "SortOrder";
			break;
		case 10:
			ws.type = PropertyInfo.BOOLEAN_CLASS;
			ws.name = "SortOrderSpecified";
			break;
		case 11:
			ws.type = PropertyInfo.STRING_CLASS;
			ws.name = "Type";
			break;
		case 12:
			ws.type = PropertyInfo.STRING_CLASS;
			ws.name = "Values";
			break;
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

}
