/*
 * Holds one page of results: two integers, Count and Total, plus a FeedbackDtoList under Data. The
 * values are read from a SoapObject by name and exposed to ksoap2 through index-based accessors in
 * the order Count, Total, Data.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PagedResult
implements KvmSerializable {
	
	public int count;
	public int total;
	public FeedbackDtoList data;
		
	public PagedResult() {}	
		
	/**
	 * A null gd returns early with all defaults. Count and Total are parsed from SoapPrimitive
	 * text with Integer.parseInt, or unboxed from an Integer.
	 */
	public PagedResult(SoapObject gd) {
		if (gd == null) return;
		// Count [int]
		if (gd.hasProperty("Count")) {
			Object obj = gd.getProperty("Count");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				this.count = Integer.parseInt(j.toString());
			}
			else if (obj != null && obj instanceof java.lang.Number){
				this.count = (int)(Integer) obj;
			}
		}
		
		//  Total [int]
		if (gd.hasProperty("Total")) {
			Object obj = gd.getProperty("Total");
			if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j =(SoapPrimitive) obj;
				this.total = Integer.parseInt(j.toString());
			}
			else if (obj != null && obj instanceof java.lang.Number){
				this.total = (int)(Integer) obj;
			}
		}

		//   Data [FeedbackDtoList]
		if (gd.hasProperty("Data")) {
			// Data is cast to SoapObject without a check and converted by FeedbackDtoList.
			SoapObject j = (SoapObject) gd.getProperty("Data");
			this.data = new FeedbackDtoList(j);
		}
	}

		@Override
		public Object getProperty(int index) {
			Object result = null;
			switch(index) {
			case 0:
				// Count
				result = count;
				break;
				
			case 1:
				// Total
				result = total;
				break;
				
			case 2:
				// Data
				result = data;
				break;
				
			default:
				break;
			}
			return result;
		}

		@Override
		public int getPropertyCount() {
			// The value 3 matches the three cases handled in both switches.
			return 3;
		}

		@Override
		public void setProperty(int index, Object value) {
		}

		@SuppressWarnings("rawtypes")
		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
			switch(index) {
			case 0:
				// Count
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "Count";
				break;
				
			case 1:
				// Total
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "Total";
				break;
				
			case 2:
				// Data
				info.type = PropertyInfo.VECTOR_CLASS;
				info.name = "Data";
				break;
				
			default:
				break;
			}
		}

}
