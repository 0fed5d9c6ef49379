/*
 * Wraps GoodsItem entries parsed from the child SoapObjects of a ksoap2 object and serializes them
 * as repeated skudto elements. getProperty and getPropertyCount delegate to the Vector, and
 * setProperty leaves the list unchanged.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * SKU列表
 */
public class SkuList extends Vector<GoodsItem> implements KvmSerializable{
	
	public SkuList() {
		
	}
	/**
	 * A null source gives an empty list, and only children whose class is exactly SoapObject
	 * become items.
	 */
	public SkuList(SoapObject so) {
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
				add(new GoodsItem(s));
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
		info.name = "skudto";
		info.type = GoodsItem.class;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
