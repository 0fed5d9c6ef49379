/*
 * Exposes one order line's six public fields to ksoap2 serialization. The serializer asks
 * getPropertyCount for six slots, then getPropertyInfo for each slot's element name and type and
 * getProperty for its value, so all three methods must keep the same index order.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class OrderGoodsItem implements KvmSerializable {
	public String id;
	public String goodsId;
	public double count;
	public String skuDtoId;
	public String beginDate;
	public String endDate;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return id;
		case 1:
			return goodsId;
		case 2:
			// The double is autoboxed to Double, which matches the Double.class type declared for
			// index 2 in getPropertyInfo.
			return count;
		case 3:
			return skuDtoId;
		case 4:
			return beginDate;
		case 5:
			return endDate;
		}
		// Any index outside 0 to 5 yields null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 6;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Id";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "GoodsId";
			break;
		case 2:
			info.type = Double.class;
			info.name = "Count";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SkuDtoId";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "BeginDate";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "EndDate";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
