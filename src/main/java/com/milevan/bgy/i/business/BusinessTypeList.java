/*
 * Builds a Vector of ImageItem objects from the GetType response node, one per child SoapObject,
 * and exposes it to ksoap2 through KvmSerializable by index.
 */
package com.milevan.bgy.i.business;

import com.milevan.bgy.soap.model.ImageItem;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class BusinessTypeList extends Vector<ImageItem> implements KvmSerializable {

	public BusinessTypeList(SoapObject soapObject) {
		if (soapObject == null) {
			return;
		}
		if (soapObject != null) {
			int size = soapObject.getPropertyCount();
			for (int i = 0; i < size; i++) {
				Object obj = soapObject.getProperty(i);
				// Only children whose class is exactly SoapObject become items; null and primitive
				// children are dropped, so order is kept but gaps close.
				if (obj != null && obj.getClass().equals(SoapObject.class)) {
					SoapObject j = (SoapObject) soapObject.getProperty(i);
					ImageItem ban = new ImageItem(j);
					add(ban);
				}
			}
		}
	}

	public BusinessTypeList() {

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
		// Reported the same for every index.
		info.name = "businesstypedto";
		info.type = ImageItem.class;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

}
