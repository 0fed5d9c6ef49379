/*
 * Carries one business service record received over SOAP as eleven public fields: ten text fields
 * and one int. The SoapObject constructor copies each named child when it is present, as a String
 * or, for EnumBusinessServiceType, as an int. ksoap2 reads the record back through getProperty and
 * getPropertyInfo, which follow one index order from Id at 0 to Uri at 10; this order differs from
 * the order the fields are declared in. getPropertyCount returns 11 to match, so all three methods
 * must change together.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BusinessService  implements KvmSerializable
{

	public String  backgroundImage;
	public String businessServiceType;
	public String contactWay;
	public String content;
	public String description;
	/**
	 * Read from the EnumBusinessServiceType child as a number and kept beside the text field
	 * businessServiceType. It is 0 both when the child is absent and when the child carries 0.
	 */
	public int enumBusinessServiceType;
	public String  id;
	public String region;
	public String regionId;
	public String  title;
	public String uri;

	public BusinessService(){

	}
	/**
	 * A null pObj returns with every field null or 0. For each text child, a value whose exact
	 * class is SoapPrimitive gives its toString text and a raw String is used as is; any other
	 * type, or a missing child, leaves the field null.
	 */
	public BusinessService(SoapObject pObj) {
		if(pObj==null)
			return;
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
		if (pObj.hasProperty("Title")) {
			Object obj = pObj.getProperty("Title");
			if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive)obj;
				 title  = j.toString();
			}else if(obj != null && obj instanceof String)
			{
				String j = (String)obj;
				title  = j;
			};
		}
		
		if (pObj.hasProperty("ContactWay")) {
			Object obj = pObj.getProperty("ContactWay");
			if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive)obj;
				 contactWay  = j.toString();
			}else if(obj != null && obj instanceof String)
			{
				String j = (String)obj;
				contactWay  = j;
			};
		}
		
		
		
		if (pObj.hasProperty("Content")) {
			Object obj = pObj.getProperty("Content");
			if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive)obj;
				 content  = j.toString();
			}else if(obj != null && obj instanceof String)
			{
				String j = (String)obj;
				content  = j;
			};
		}
		

		if (pObj.hasProperty("Description")) {
			Object obj = pObj.getProperty("Description");
			if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive)obj;
				 description  = j.toString();
			}else if(obj != null && obj instanceof String)
			{
				String j = (String)obj;
				 description  = j;
			};
		}
		if (pObj.hasProperty("BackgroundImage")) {
			Object obj = pObj.getProperty("BackgroundImage");
			if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive)obj;
				 backgroundImage  = j.toString();
			}else if(obj != null && obj instanceof String)
			{
				String j = (String)obj;
				 backgroundImage  = j;
			};
		}
		
		

		if (pObj.hasProperty("BusinessServiceType")) {
			Object obj = pObj.getProperty("BusinessServiceType");
			if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive)obj;
				 businessServiceType  = j.toString();
			}else if(obj != null && obj instanceof String)
			{
				String j = (String)obj;
				 businessServiceType  = j;
			};
		}
		if (pObj.hasProperty("EnumBusinessServiceType")) {
			Object obj = pObj.getProperty("EnumBusinessServiceType");
			// SoapPrimitive text goes through Integer.parseInt, so "7" gives 7 and "7.5" throws
			// NumberFormatException. A Number value goes through intValue, which truncates: a
			// Double 7.5 gives 7, and a Long beyond int range keeps only its low 32 bits.
			if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive)obj;
				enumBusinessServiceType = Integer.parseInt(j.toString()) ;
			}else if(obj != null && obj instanceof Number)
			{
				Number j = (Number)obj;
				 enumBusinessServiceType  = j.intValue();
			};
		}
		
		if (pObj.hasProperty("RegionId")) {
			Object obj = pObj.getProperty("RegionId");
			if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive)obj;
				 regionId  = j.toString();
			}else if(obj != null && obj instanceof String)
			{
				String j = (String)obj;
				 regionId  = j;
			};
		}
		if (pObj.hasProperty("Region")) {
			Object obj = pObj.getProperty("Region");
			if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive)obj;
				 region  = j.toString();
			}else if(obj != null && obj instanceof String)
			{
				String j = (String)obj;
				 region  = j;
			};
		}
		if (pObj.hasProperty("Uri")) {
			Object obj = pObj.getProperty("Uri");
			if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive)obj;
				 uri  = j.toString();
			}else if(obj != null && obj instanceof String)
			{
				String j = (String)obj;
				 uri  = j;
			};
		}
		

		
	}


	@Override
	public Object getProperty(int arg0) {
		Object ws = null;
		switch (arg0) {
		case 0:
			ws=id;
			break;
		case 1:
			ws=title;
			break;
		case 2:
			ws=contactWay;
			break;
		case 3:
			ws=content;
			break;
		case 4:
			ws=description;
			break;
		case 5:
			ws=backgroundImage;
			break;
		case 6:
			ws=businessServiceType;
			break;
		case 7:
			ws=enumBusinessServiceType;
			break;
		case 8:
			ws=regionId;
			break;
		case 9:
			ws=region;
			break;
		case 10:
			ws=uri;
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
			ws.type=PropertyInfo.STRING_CLASS;
			ws.name="Id";
			break;
		case 1:
			ws.type = PropertyInfo.STRING_CLASS;
			ws.name="Title";
			break;
		case 2:
			ws.type = PropertyInfo.STRING_CLASS;
			ws.name="ContactWay";
			break;
		case 3:
			ws.type = PropertyInfo.STRING_CLASS;
			ws.name="Content";
			break;
		case 4:
			ws.type = PropertyInfo.STRING_CLASS;
			ws.name="Description";
			break;
		case 5:
			ws.type=PropertyInfo.STRING_CLASS;
			ws.name="BackgroundImage";
			break;
		case 6:
			ws.type=PropertyInfo.STRING_CLASS;
			ws.name="BusinessServiceType";
			break;
		case 7:
			ws.type=PropertyInfo.INTEGER_CLASS;
			ws.name="EnumBusinessServiceType";
			break;
		case 8:
			ws.type=PropertyInfo.STRING_CLASS;
			ws.name="RegionId";
			break;
		case 9:
			ws.type=PropertyInfo.STRING_CLASS;
			ws.name="Region";
			break;
		case 10:
			ws.type=PropertyInfo.STRING_CLASS;
			ws.name="Uri";
			break;
		}
	}

}
