/*
 * Reads Answer entries from the nested SoapObject children of a ksoap2 object and serializes them
 * with every element named questiondto. Size and indexed values come directly from the Vector, so
 * the output keeps the order in which the children were read.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * 问题列表
 */
public class QuestionList extends Vector<Answer> implements KvmSerializable{
	
public QuestionList() {
		
	}
	
	public QuestionList(SoapObject so) {
		if (so==null||so==null) {
			return;
		}
	
		int n = so.getPropertyCount();
		for (int i = 0; i < n; i++) {
			Object obj = so.getProperty(i);
			// Null or non-SoapObject children are skipped without error.
			if (obj==null ||!obj.getClass().equals(SoapObject.class)) {
				continue;
				
			}
			else {
				SoapObject s = (SoapObject)so.getProperty(i);
				add(new Answer(s));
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
		info.name = "questiondto";
		info.type = Answer.class;
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
