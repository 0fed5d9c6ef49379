/*
 * Collects GroupInfo entries from the child SoapObjects of a ksoap2 object and presents them to
 * the serializer as a list of goodstypegroupdto elements. getProperty and getPropertyCount read
 * straight from the Vector. setProperty does nothing, so entries are added only by the constructor
 * or by Vector methods.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * 商品类型列表-树枝类型
 */
public class GoodsTypeGroupList extends Vector<GroupInfo> implements KvmSerializable {

	public GoodsTypeGroupList() {
		
	}
	
	public GoodsTypeGroupList(SoapObject so) {
		if (so==null||so==null) {
			return;
		}
	
		int n = so.getPropertyCount();
		for (int i = 0; i < n; i++) {
			Object obj = so.getProperty(i);
			// The class check is exact, so null and primitive children are dropped.
			if (obj==null ||!obj.getClass().equals(SoapObject.class)) {
				continue;
				
			}
			else {
				SoapObject s = (SoapObject)so.getProperty(i);
				add(new GroupInfo(s));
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
		info.name = "goodstypegroupdto";
		info.type = GroupInfo.class;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
