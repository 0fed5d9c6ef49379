/*
 * Builds a Vector of model BusinessService objects from a SOAP response node, one per child
 * SoapObject, for BusinessService.getByType, and exposes it to ksoap2 through KvmSerializable by
 * index.
 */
package com.milevan.bgy.i.business;

import com.milevan.bgy.soap.model.BusinessService;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class BusinessServiceList extends Vector<BusinessService> implements KvmSerializable {

	public BusinessServiceList(SoapObject soapObject) {
		if (soapObject == null) {
			return;
		}
		if (soapObject != null) {
			int size = soapObject.getPropertyCount();
			for (int i = 0; i < size; i++) {
				Object obj = soapObject.getProperty(i);
				// Null, primitive and SoapObject-subclass children are skipped, so size() may be
				// smaller than the node's getPropertyCount().
				if (obj != null && obj.getClass().equals(SoapObject.class)) {
					SoapObject j = (SoapObject) soapObject.getProperty(i);
					BusinessService banungo = new BusinessService(j);
					add(banungo);
				}
			}
		}
	}

	public BusinessServiceList() {

	}

	@Override
	public Object getProperty(int arg0) {
		return this.get(arg0);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// The same element name and type are reported at every index; the index is ignored.
		info.name = "businessservicedto";
		info.type = BusinessService.class;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

}
