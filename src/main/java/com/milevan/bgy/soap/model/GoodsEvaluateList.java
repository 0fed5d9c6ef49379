/*
 * Holds ProductComment items parsed from a ksoap2 SoapObject and serializes them as a list in
 * which every element is described with the name goodsevaluatedto. getProperty and
 * getPropertyCount delegate to the Vector, so the wire order is the insertion order.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * 商品我评价列表
 */
public class GoodsEvaluateList extends Vector<ProductComment> implements KvmSerializable{
public GoodsEvaluateList() {
		
	}
	
	public GoodsEvaluateList(SoapObject so) {
		if (so==null||so==null) {
			return;
		}
	
		int n = so.getPropertyCount();
		for (int i = 0; i < n; i++) {
			Object obj = so.getProperty(i);
			// Only exact SoapObject children become items, so three children of which one is a
			// primitive yield two comments.
			if (obj==null ||!obj.getClass().equals(SoapObject.class)) {
				continue;
				
			}
			else {
				SoapObject s = (SoapObject)so.getProperty(i);
				add(new ProductComment(s));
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
		info.name = "goodsevaluatedto";
		info.type = ProductComment.class;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
