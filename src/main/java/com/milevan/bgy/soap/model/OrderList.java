/*
 * Builds OrderInfo entries from each nested SoapObject under a ksoap2 object and serializes them
 * as repeated orderdto elements. Indexed access and the count come from the Vector, and
 * setProperty ignores its arguments.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * 订单列表
 */
public class OrderList extends Vector<OrderInfo> implements KvmSerializable{
	
public OrderList() {
		
	}
	
	public OrderList(SoapObject so) {
		if (so==null||so==null) {
			return;
		}
	
		int n = so.getPropertyCount();
		for (int i = 0; i < n; i++) {
			Object obj = so.getProperty(i);
			// Only exact SoapObject children count; null or primitive children are passed over.
			if (obj==null ||!obj.getClass().equals(SoapObject.class)) {
				continue;
				
			}
			else {
				SoapObject s = (SoapObject)so.getProperty(i);
				add(new OrderInfo(s));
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
		info.name = "orderdto";
		info.type = OrderInfo.class;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
