/*
 * Holds the entries of one log page as a Vector of SecurityEventLog, filled from a SOAP element
 * and exposed to ksoap2 through KvmSerializable, with each index mapping straight to a list
 * element.
 */
package com.milevan.bgy.intelligent;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class IntelligentLogList extends Vector<SecurityEventLog> implements KvmSerializable {
	public IntelligentLogList() {
	}

	public IntelligentLogList(SoapObject soap) {
		if(soap == null || soap == null) 
			return ;

		int count = soap.getPropertyCount();
		for(int i=0; i<count; i++)
		{
			Object obj = soap.getProperty(i);

			// Only child SoapObjects become entries; primitive or null children are skipped, so
			// the list can be shorter than the element's property count.
			if(obj!=null && obj.getClass().equals(SoapObject.class))
			{
				SoapObject j =(SoapObject) soap.getProperty(i);
				this.add(new SecurityEventLog(j));
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		info.name="intelligentlogmodel";
		info.type=SecurityEventLog.class;
	}

	public void setProperty(int index, Object value) {
	}
}
