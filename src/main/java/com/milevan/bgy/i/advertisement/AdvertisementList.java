/*
 * Builds a Vector of Banner objects from a SOAP response node, one per child that is a SoapObject,
 * and hands the vector back to ksoap2 through the KvmSerializable index methods.
 */
package com.milevan.bgy.i.advertisement;

import com.milevan.bgy.soap.model.Banner;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class AdvertisementList extends Vector<Banner> implements KvmSerializable {

	public AdvertisementList(SoapObject soapObject) {
		if (soapObject == null) {
			return;
		}
		if (soapObject != null) {
			int size = soapObject.getPropertyCount();
			for (int i = 0; i < size; i++) {
				Object obj = soapObject.getProperty(i);
				// The class must match SoapObject exactly, so null, primitive and
				// SoapObject-subclass children are skipped and the size can be below the property
				// count.
				if (obj != null && obj.getClass().equals(SoapObject.class)) {
					SoapObject j = (SoapObject) soapObject.getProperty(i);
					Banner ban = new Banner(j);
					add(ban);
				}
			}
		}
	}

	public AdvertisementList() {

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
		info.name = "adimagedto";
		info.type = Banner.class;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

}
