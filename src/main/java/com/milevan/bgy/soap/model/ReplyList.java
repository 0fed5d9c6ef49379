package com.milevan.bgy.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

import com.milevan.bgy.entity.GoodsEvaluation;

/**
 * 回复列表
 */
public class ReplyList extends Vector<GoodsEvaluation> implements KvmSerializable{
	
public ReplyList() {
		
	}
	
	public ReplyList(SoapObject so) {
		if (so==null||so==null) {
			return;
		}
	
		int n = so.getPropertyCount();
		for (int i = 0; i < n; i++) {
			Object obj = so.getProperty(i);
			// Only exact SoapObject children become GoodsEvaluation items; null and primitive
			// entries are skipped, so the reply count can be below the property count.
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
		// The same element name and type apply at every index.
		info.name = "replydto";
		info.type = GoodsEvaluation.class;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
