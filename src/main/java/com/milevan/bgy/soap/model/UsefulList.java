/*
 * Gathers GoodsEvaluation entries from the nested SoapObject children of a ksoap2 object and
 * serializes them as repeated usefuldto elements. getProperty and getPropertyCount read the Vector
 * directly, so the output order matches the order of the source children.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

import com.milevan.bgy.entity.GoodsEvaluation;

/**
 * 有用评价列表
 */
public class UsefulList extends Vector<GoodsEvaluation> implements KvmSerializable{
public UsefulList() {
		
	}
	
	public UsefulList(SoapObject so) {
		if (so==null||so==null) {
			return;
		}
	
		int n = so.getPropertyCount();
		for (int i = 0; i < n; i++) {
			Object obj = so.getProperty(i);
			// Null or non-SoapObject children are dropped, so four children of which one is a
			// primitive yield three entries.
			if (obj==null ||!obj.getClass().equals(SoapObject.class)) {
				continue;
				
			}
			else {
				SoapObject s = (SoapObject)so.getProperty(i);
				add(new GoodsEvaluation(s));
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
		info.name = "usefuldto";
		info.type = GoodsEvaluation.class;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
