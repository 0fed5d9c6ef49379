/*
 * Parses the child SoapObjects of a ksoap2 object into OrderRecord entries and serializes the list
 * with each element named orderitemdto. getPropertyCount returns the Vector size and getProperty
 * returns its element, so skipped children never appear in the output.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * 物品列表
 */
public class OrderItemList extends Vector<OrderRecord> implements KvmSerializable{
	
public OrderItemList() {
		
	}
	
	public OrderItemList(SoapObject so) {
		if (so==null||so==null) {
			return;
		}
	
		int n = so.getPropertyCount();
		for (int i = 0; i < n; i++) {
			Object obj = so.getProperty(i);
			// Children that are null or not exactly SoapObject are skipped, so the size can be
			// below the source property count.
			if (obj==null ||!obj.getClass().equals(SoapObject.class)) {
				continue;
				
			}
			else {
				SoapObject s = (SoapObject)so.getProperty(i);
				add(new OrderRecord(s));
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
		info.name = "orderitemdto";
		info.type = OrderRecord.class;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
