/*
 * Builds a list of GoodsAttribute from a SOAP response and exposes it to ksoap2 as a
 * KvmSerializable vector whose elements all share one element name and type.
 */
package com.milevan.bgy.goods;

import com.milevan.bgy.soap.model.GoodsAttribute;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GoodsAttributeList extends Vector<GoodsAttribute> implements
		KvmSerializable {
	// #region 自定义类型反序列化
	public GoodsAttributeList() {

	}

	/**
	 * Each child that is exactly a SoapObject becomes one GoodsAttribute; null and primitive
	 * children are skipped, so 3 children with one primitive give a list of 2.
	 */
	public GoodsAttributeList(SoapObject so) {

		if (so != null) {
			if (so != null) {
				int propertys = so.getPropertyCount();

				GoodsAttribute m;
				for (int i = 0; i < propertys; i++) {
					Object someObj = so.getProperty(i);
					if (someObj != null
							&& someObj.getClass().equals(SoapObject.class)) {
						SoapObject m4AddSo = (SoapObject) so.getProperty(i);
						m = new GoodsAttribute(m4AddSo);
						add(m);
					}
				}
			}
		}
	}

	// #endregion
	//
	// #region KvmSerializable

	@Override
	public Object getProperty(int i) {
		return this.get(i);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// Every index reports the same name and type, so each element serializes as a
		// goodsattributedto entry.
		info.name = "goodsattributedto";
		info.type = GoodsAttribute.class;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

	// #endregion
}
