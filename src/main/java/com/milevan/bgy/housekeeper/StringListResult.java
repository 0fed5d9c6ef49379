/*
 * Keeps the text values of a SOAP array response as a Vector of strings, in received order. The
 * constructor copies only children whose class is exactly SoapPrimitive, via toString; null or
 * nested children are dropped, so the size can be below the element count. When serialized, each
 * entry is described as a String named string.
 */
package com.milevan.bgy.housekeeper;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class StringListResult extends Vector<String> implements KvmSerializable {
	
	public StringListResult(){}
	
	
	public StringListResult(SoapObject soapObject){
		if((soapObject != null)&&(soapObject!=null))
		{ 
			int cnt = soapObject.getPropertyCount(); 
			for(int i=0;i<cnt;i++) 
			{ 
				Object obj = soapObject.getProperty(i);
				if(obj!=null && obj.getClass().equals(SoapPrimitive.class))
				{
					add(((SoapPrimitive)soapObject.getProperty(i)).toString());
				}
			} 
		}
	}
	
	@Override
	public Object getProperty(int pos) {
		return get(pos);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}
	
 
	@Override
	public void getPropertyInfo(int pos, Hashtable map, PropertyInfo info) {
		info.name = "string";
		info.type = String.class; 
	}
	
	@Override
	public void setProperty(int pos, Object value) {
	}


}
