/*
 * Builds a list of GoodsDto objects from the children of a ksoap2 SoapObject and serializes it
 * back under the element name goodsdto. Counting and indexed access delegate to the Vector, so an
 * index past the size throws rather than returning null.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GoodsList extends Vector<GoodsDto> implements KvmSerializable{
public GoodsList() {
		
	}
	
	/**
	 * A null argument gives an empty list, and null or non-SoapObject children are skipped.
	 */
	public GoodsList(SoapObject so) {
		if (so==null||so==null) {
			return;
		}
	
		int n = so.getPropertyCount();
		for (int i = 0; i < n; i++) {
			Object obj = so.getProperty(i);
			if (obj==null ||!obj.getClass().equals(SoapObject.class)) {
				continue;
				
			}
			else {
				SoapObject s = (SoapObject)so.getProperty(i);
				add(new GoodsDto(s));
			}
		}
	}
		
	@Override
	public Object getProperty(int index) {
		return get(index);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "goodsdto";
		info.type = GoodsDto.class;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
