/*
 * Models one page of intelligent log records: Count, Total and the Data list, read by name from a
 * SOAP result element and exposed to ksoap2 in that fixed order as indexes 0 to 2.
 */
package com.milevan.bgy.intelligent;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class IntelligentLogPage implements KvmSerializable {
	public int count;
	public int total;
	public IntelligentLogList data;

	public IntelligentLogPage() {
	}
	/**
	 * Missing or unusable fields keep their defaults: 0 for count and total, and null for data.
	 */
	public IntelligentLogPage(SoapObject soap) {
		if(soap == null)
			return ;

		if(soap.hasProperty("Count"))
		{
			Object obj = soap.getProperty("Count");
			// A SoapPrimitive arrives as text, so "25" is parsed to 25; non-numeric text throws
			// NumberFormatException to the caller.
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj; 
				this.count = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number){
				this.count = (Integer)obj;
			}
		}
		if(soap.hasProperty("Total"))
		{
			Object obj = soap.getProperty("Total");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj; 
				this.total = Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Number){
				this.total = (Integer)obj;
			}
		}
		if(soap.hasProperty("Data"))
		{
			Object obj = soap.getProperty("Data");
			// Data must be a nested element; its children become IntelligentLogList entries.
			if (obj instanceof SoapObject)
			{
				SoapObject j = (SoapObject) obj;
				this.data = new IntelligentLogList(j);
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		Object result = null;
		switch(arg0)
		{
		case 0:
			result = this.count;
			break;
		case 1:
			result = this.total;
			break;
		case 2:
			result = this.data;
			break;
		}
		return result;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		// These indexes match getProperty: 0 is Count, 1 is Total and 2 is Data.
		switch(arg0)
		{
		case 0:
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "Count";
			break;
		case 1:
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "Total";
			break;
		case 2:
			arg2.type = PropertyInfo.VECTOR_CLASS;
			arg2.name = "Data";
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setProperty(int index, Object value) {
	}

}
