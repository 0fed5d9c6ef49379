/*
 * Holds one attribute entry received over SOAP, including a nested AttributeValueInfo, and lets
 * ksoap2 read it back as eleven indexed properties. The SoapObject constructor copies each named
 * child into a field and turns text into boolean or int where the field needs it. It builds the
 * nested object through that class's own SoapObject constructor, which in turn builds an
 * AttributeGroup. getProperty and getPropertyInfo share one index order, 0 to 10, and
 * getPropertyCount caps it at 11, so a new field means changing all three together.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AttributeInfo implements KvmSerializable {
	
		/// <summary>
		/// 属性值信息
		/// </summary>
		public  AttributeValueInfo attributeDto ;
		/// <summary>
		/// 属性Id
		/// </summary>
		public String  attributeId;

		/// <summary>
		/// 属性名称
		/// </summary>
		public String attributeName ;
		/// <summary>
		/// 创建时间
		/// </summary>
		public String createTime;
		/// <summary>
		/// 创建时间指定
		/// </summary>
		public boolean createTimeSpecified;
		/// <summary>
		/// ID
		/// </summary>
		public String  id;
		/// <summary>
		/// 是否禁用
		/// </summary>
		public boolean isDisable ;
		/// <summary>
		/// 是否指定禁用
		/// </summary>
		public  boolean isDisableSpecified;
		/// <summary>
		/// 属性值名称
		/// </summary>
		public String name ;
		/// <summary>
		/// 顺序
		/// </summary>
		public int sortOrder;
		/// <summary>
		/// 顺序指定
		/// </summary>
		public boolean sortOrderSpecified;
		
		
		public AttributeInfo()
		{

		}

		/**
		 * Every child is optional: when hasProperty is false the field keeps its default of null,
		 * false or 0. A null pObj returns at once with every field at its default.
		 */
		public AttributeInfo(SoapObject pObj) {
			if(pObj==null)
				return;
			// The child is cast to SoapObject, so any other value type raises ClassCastException.
			// A null child still gives a non-null AttributeValueInfo with default fields, because
			// that constructor returns early on null.
			if (pObj.hasProperty("AttributeDto")) {
				SoapObject j = (SoapObject)pObj.getProperty("AttributeDto");
				attributeDto = new AttributeValueInfo(j);
			}
			
			if (pObj.hasProperty("AttributeId")) {
				Object obj = pObj.getProperty("AttributeId");
				// The check matches the exact class SoapPrimitive, not a subclass, and toString
				// gives the element text. A raw String is taken as is, and any other type leaves
				// the field unset. Every text child below follows the same two-branch pattern.
				if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j = (SoapPrimitive)obj;
					attributeId  = j.toString();
				}else if(obj != null && obj instanceof String)
				{
					String j = (String)obj;
					attributeId  = j;
				};
			}
			if (pObj.hasProperty("AttributeName")) {
				Object obj = pObj.getProperty("AttributeName");
				if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j = (SoapPrimitive)obj;
					attributeName  = j.toString();
				}else if(obj != null && obj instanceof String)
				{
					String j = (String)obj;
					attributeName  = j;
				};
			}
			
			
			if (pObj.hasProperty("CreateTime")) {
				Object obj = pObj.getProperty("CreateTime");
				if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j = (SoapPrimitive)obj;
					createTime  = j.toString();
				}else if(obj != null && obj instanceof String)
				{
					String j = (String)obj;
					createTime  = j;
				};
			}
			if (pObj.hasProperty("CreateTimeSpecified")) {
				Object obj = pObj.getProperty("CreateTimeSpecified");
				// Boolean.parseBoolean gives true only for the text true in any letter case, so
				// "True" gives true while "1" or blank text gives false. A Boolean value is
				// unboxed directly.
				if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j = (SoapPrimitive)obj;
					createTimeSpecified  = Boolean.parseBoolean(j.toString());
				}else if(obj != null && obj instanceof Boolean)
				{
					Boolean j = (Boolean)obj;
					createTimeSpecified  = j;
				};
			}
			if (pObj.hasProperty("Id")) {
				Object obj = pObj.getProperty("Id");
				if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j = (SoapPrimitive)obj;
					id  = j.toString();
				}else if(obj != null && obj instanceof String)
				{
					String j = (String)obj;
					id  = j;
				};
			}
			if (pObj.hasProperty("IsDisable")) {
				Object obj = pObj.getProperty("IsDisable");
				if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j = (SoapPrimitive)obj;
					isDisable = Boolean.parseBoolean(j.toString());;
				}else if(obj != null && obj instanceof Boolean)
				{
					Boolean j = (Boolean)obj;
					isDisable  = j;
				};
			}
			if (pObj.hasProperty("IsDisableSpecified")) {
				Object obj = pObj.getProperty("IsDisableSpecified");
				if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j = (SoapPrimitive)obj;
					isDisableSpecified = Boolean.parseBoolean(j.toString()) ;
				}else if(obj != null && obj instanceof Boolean)
				{
					Boolean j = (Boolean)obj;
					isDisableSpecified  = j;
				};
			}
			if (pObj.hasProperty("Name")) {
				Object obj = pObj.getProperty("Name");
				if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j = (SoapPrimitive)obj;
					name = j.toString() ;
				}else if(obj != null && obj instanceof String)
				{
					String j = (String)obj;
					name = j;
				};
			}
			if (pObj.hasProperty("SortOrder")) {
				Object obj = pObj.getProperty("SortOrder");
				// Integer.parseInt throws NumberFormatException for text that is not a plain
				// decimal int, such as "3.0" or blank text, and nothing here catches it, so the
				// exception leaves the constructor.
				if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j = (SoapPrimitive)obj;
					sortOrder = Integer.parseInt(j.toString()) ;
				}else if(obj != null && obj instanceof Number)
				{
					Integer j = (Integer)obj;
					sortOrder  = j;
				};
			}

			if (pObj.hasProperty("SortOrderSpecified")) {
				Object obj = pObj.getProperty("SortOrderSpecified");
				if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j = (SoapPrimitive)obj;
					sortOrderSpecified = Boolean.parseBoolean(j.toString()) ;
				}else if(obj != null && obj instanceof Boolean)
				{
					Boolean j = (Boolean)obj;
					sortOrderSpecified  = j;
				};
			}
		}

		

		@Override
		public Object getProperty(int arg0) {
			Object ws = null;
			switch (arg0) {
			case 0:
				ws = attributeDto;
				break;
			case 1:
				ws = attributeId;
				break;
			case 2:
				ws = attributeName;
				break;
			case 3:
				ws = createTime;
				break;
			case 4:
				ws=createTimeSpecified;
				break;
			case 5:
				ws=id;
				break;
			case 6:
				ws=isDisable;
				break;
			case 7:
				ws=isDisableSpecified;
				break;
			case 8:
				ws=name;
				break;
			case 9:
				ws=sortOrder;
				break;
			case 10:
				ws=sortOrderSpecified;
				break;
			}
			return ws;
		}

		@Override
		public void setProperty(int arg0, Object paramObject) {

		}

		@Override
		public int getPropertyCount() {
			return 11;
		}

		@Override
		public void getPropertyInfo(int arg0, Hashtable ht, PropertyInfo ws) {
			switch (arg0) {
			
			case 0:
				ws.type = AttributeValueInfo.class;
				ws.name = "AttributeDto";
				break;
			case 1:
				ws.type = PropertyInfo.STRING_CLASS;
				ws.name = "AttributeId";
				break;
			case 2:
				ws.type = PropertyInfo.STRING_CLASS;
				ws.name = "AttributeName";
				break;
			case 3:
				ws.type = PropertyInfo.STRING_CLASS;
				ws.name = "CreateTime";
				break;
			case 4:
				ws.type=PropertyInfo.BOOLEAN_CLASS;
				ws.name="CreateTimeSpecified";
				break;
			case 5:
				ws.type=PropertyInfo.STRING_CLASS;
				ws.name="Id";
				break;
			case 6:
				ws.type=PropertyInfo.BOOLEAN_CLASS;
				ws.name="IsDisable";
				break;
			case 7:
				ws.type=PropertyInfo.BOOLEAN_CLASS;
				ws.name="IsDisableSpecified";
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

			}
		}
	}
