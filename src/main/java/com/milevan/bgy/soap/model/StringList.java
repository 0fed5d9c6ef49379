/*
 * Collects the text values of the primitive children of a ksoap2 object and serializes them as
 * repeated string elements of type String, with size and values taken from the Vector.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class
StringList extends Vector<String> implements KvmSerializable{
public StringList() {
		
	}
	
	public StringList(SoapObject so) {
		if (so==null||so==null) {
			return;
		}
	
		int n = so.getPropertyCount();
		for (int i = 0; i < n; i++) {
			Object obj = so.getProperty(i);
			// Unlike the object lists, only exact SoapPrimitive children are kept, converted with
			// toString. Nested SoapObject children and null children are skipped.
			if (obj==null ||!obj.getClass().equals(SoapPrimitive.class)) {
				continue;
				
			}
			else {
				SoapPrimitive s = (SoapPrimitive)so.getProperty(i);
				add(s.toString());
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
		info.name = "string";
		info.type = String.class;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
