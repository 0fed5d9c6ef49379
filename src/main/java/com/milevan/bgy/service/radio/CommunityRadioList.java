/*
 * Holds NewsArticle items built from a SOAP response node, and exposes them through ksoap2's
 * KvmSerializable. The SoapObject constructor wraps each SoapObject child in a NewsArticle and
 * skips nulls and primitives. getProperty and getPropertyCount read the list in index order.
 */
package com.milevan.bgy.service.radio;

import com.milevan.bgy.soap.model.NewsArticle;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CommunityRadioList extends Vector<NewsArticle> implements KvmSerializable {
	public CommunityRadioList() {
		super();
	}

	public CommunityRadioList(SoapObject property) {
		
		super();
		// A null node yields an empty list. RadioService passes the first response child here.
		if (property == null) {
			return;
		}
		if (property != null) {
			int propertyCount = property.getPropertyCount();
			for (int i = 0; i < propertyCount; i++) {
				Object obj = property.getProperty(i);
				if (obj != null && obj.getClass().equals(SoapObject.class)) {
					SoapObject soapobj = (SoapObject) property.getProperty(i);
					NewsArticle item = new NewsArticle(soapobj);
					this.add(item);
				}
			}
		}
		return;
	}

	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo PropertyInfo) {
		// Every element gets the same name and type, whatever index is asked for.
		PropertyInfo.name = "communityradiodto";
		PropertyInfo.type = NewsArticle.class;
	}

	@Override
	public void setProperty(int index, Object value) {
		return;
	}
}
