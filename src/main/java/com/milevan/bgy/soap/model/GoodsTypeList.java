/*
 * Turns each nested SoapObject child of a ksoap2 object into a GoodsTypeInfo and keeps them in
 * Vector order. For serialization, every index reports the name goodstypedto and the type
 * GoodsTypeInfo, with values and size taken from the Vector itself.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * 商品类型列表-叶子类型
 */
public class GoodsTypeList extends Vector<GoodsTypeInfo> implements KvmSerializable {

	public GoodsTypeList() {
		
	}
	
	/**
	 * A null source leaves the list empty. For five children of which two are null or primitives,
	 * three entries are added.
	 */
	public GoodsTypeList(SoapObject so) {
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
				add(new GoodsTypeInfo(s));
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
		info.name = "goodstypedto";
		info.type = GoodsTypeInfo.class;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
