/*
 * Maps a SOAP element with Id, Name and Imgurl children into three String fields and exposes them
 * to ksoap2 as indexes 0 to 2.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ImageItem  implements KvmSerializable
{
	public String id;
	public String name;
	public String imgUrl;
	
	public ImageItem(){
		
	}
	/**
	 * A null pObj or a missing child leaves the field null. A value whose exact class is
	 * SoapPrimitive gives its toString text, a raw String is used directly, and any other type is
	 * ignored.
	 */
	public ImageItem(SoapObject pObj) {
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
		if (pObj.hasProperty("Name")) {
			Object obj = pObj.getProperty("Name");
			if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive)obj;
				name  = j.toString();
			}else if(obj != null && obj instanceof String)
			{
				String j = (String)obj;
				name  = j;
			};
		}
		
		// The element name is spelled Imgurl with a lowercase u, and getPropertyInfo uses the same
		// spelling, so the two must change together.
		if (pObj.hasProperty("Imgurl")) {
			Object obj = pObj.getProperty("Imgurl");
			if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive)obj;
				imgUrl  = j.toString();
			}else if(obj != null && obj instanceof String)
			{
				String j = (String)obj;
				imgUrl  = j;
			};
		}
		
	
	}


	@Override
	public Object getProperty(int arg0) {
		// All three fields are strings, so a String local is enough. An index outside 0 to 2
		// returns null.
		String ws = null;
		switch (arg0) {
		case 0:
			ws = id;
			break;
		case 1:
			ws = name;
			break;
		case 2:
			ws = imgUrl;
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
		switch (arg0) {
		case 0:
			ws.type = PropertyInfo.STRING_CLASS;
			ws.name="Id";
			break;
		case 1:
			ws.type = PropertyInfo.STRING_CLASS;
			ws.name="Name";
			break;
			
		case 2:
			ws.type=PropertyInfo.STRING_CLASS;
			ws.name="Imgurl";
			break;
		
		}
	}

}
