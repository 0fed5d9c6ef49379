/*
 * Holds the outcome of an arm or disarm request, a success flag and a message, read from the
 * Result and Msg fields of a SOAP element and exposed to ksoap2 as indexes 0 and 1.
 */
package com.milevan.bgy.intelligent;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SecurityResult implements KvmSerializable {
	public boolean result;
	public String message;

	public SecurityResult() {
	}
	public SecurityResult(SoapObject soap) {
		if(soap == null)
			return ;

		if(soap.hasProperty("Result"))
		{
			Object obj = soap.getProperty("Result");
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj; 
				// Boolean.parseBoolean gives true only for the text "true" in any letter case, so
				// "True" maps to true, while "1" or a missing field leaves false.
				this.result = Boolean.parseBoolean(j.toString());
			}
			else if (obj!= null && obj instanceof Boolean){
				this.result = (Boolean)obj;
			}
		}
		if(soap.hasProperty("Msg"))
		{
			Object obj = soap.getProperty("Msg");
			// message stays null when Msg is absent; a primitive value is taken as its text.
			if(obj!=null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j =(SoapPrimitive) obj; 
				this.message = j.toString();
			}
			else if (obj!= null && obj instanceof String){
				this.message = (String)obj;
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		Object result = null;
		switch(arg0)
		{
		case 0:
			result = this.result;
			break;
		case 1:
			result = this.message;
			break;
		}
		return result;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		// These indexes match getProperty: 0 is Result as a boolean and 1 is Msg as a string.
		switch(arg0)
		{
		case 0:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "Result";
			break;
		case 1:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "Msg";
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setProperty(int index, Object value) {
	}

}
