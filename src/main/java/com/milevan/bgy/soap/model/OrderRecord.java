/*
 * Maps one order record between a ksoap2 SoapObject and plain public fields. The SoapObject
 * constructor looks up each known element by name and converts it into the matching field, either
 * from SoapPrimitive text or from a Java value that is already typed. Nested Goods and SkuDto
 * objects are passed to the GoodsDto and GoodsItem constructors. For serialization, ksoap2 walks
 * indices 0 to getPropertyCount()-1, taking the name and type from getPropertyInfo and the value
 * from getProperty. Both switches and the count must therefore keep the same index order.
 */
package com.milevan.bgy.soap.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Serializable allows plain Java serialization of the record, while KvmSerializable lets ksoap2
 * write it as a SOAP element through the index-based methods below.
 */
public class OrderRecord
implements Serializable, KvmSerializable {

	public String beginDate;
	/**
	 * Filled from Count by Double.parseDouble, so the text "2.5" becomes 2.5; it stays 0.0 when
	 * the element is absent.
	 */
	public double count;
	/**
	 * Each ...Specified flag is read and written as its own element, and nothing in this class
	 * sets it from its companion value.
	 */
	public boolean countSpecified;
	public String createTime;
	public boolean createTimeSpecified;
	public String endDate;
	public GoodsDto goods;
	public String id;
	public boolean isRedemption;
	public boolean isRedemptionSpecified;
	public String orderId;
	public double price;
	public boolean priceSpecified;
	public String providerServiceId;
	public GoodsItem skuDto;
	/**
	 * A numeric status code; StatusString is read separately and is not derived from it here.
	 */
	public int status;
	public boolean statusSpecified;
	public String statusString;
	public double sum;
	public boolean sumSpecified;

	/**
	 * Leaves every field at its Java default (null, 0, 0.0 or false), ready to be filled in before
	 * serialization.
	 */
	public OrderRecord() {}

	/**
	 * A null src leaves all defaults in place, and so does any missing element. A SoapPrimitive is
	 * matched by exact class, not instanceof, so a subclass goes to the second branch. For
	 * example, <Count>3</Count> arrives as a SoapPrimitive "3" and becomes 3.0.
	 */
	public OrderRecord(SoapObject src) {
		if (src != null) {
			// BeginDate [String]
			if (src.hasProperty("BeginDate")) {
				Object obj = src.getProperty("BeginDate");
				// A null value, or a value of any other type, leaves beginDate unchanged.
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					this.beginDate = j.toString();
				} else if (obj != null && obj instanceof java.lang.String) {
					this.beginDate = (String) obj;
				}
			}

			// Count [Double]
			if (src.hasProperty("Count")) {
				Object obj = src.getProperty("Count");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					// Non-numeric text such as an empty string makes Double.parseDouble throw
					// NumberFormatException, which escapes the constructor and leaves no record.
					this.count = Double.parseDouble(j.toString());
				} else if (obj != null && obj instanceof java.lang.Number) {
					this.count = (double) (Double) obj;
				}
			}

			// CountSpecified [Boolean]
			if (src.hasProperty("CountSpecified")) {
				Object obj = src.getProperty("CountSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					// Boolean.parseBoolean yields true only for "true" in any letter case, so the
					// text "1" gives false.
					this.countSpecified = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof java.lang.Boolean) {
					this.countSpecified = (Boolean) obj;
				}
			}

			// CreateTime [String]
			if (src.hasProperty("CreateTime")) {
				Object obj = src.getProperty("CreateTime");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					this.createTime = j.toString();
				} else if (obj != null && obj instanceof java.lang.String) {
					this.createTime = (String) obj;
				}
			}

			// CreateTimeSpecified [Boolean]
			if (src.hasProperty("CreateTimeSpecified")) {
				Object obj = src.getProperty("CreateTimeSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					this.createTimeSpecified = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof java.lang.Boolean) {
					this.createTimeSpecified = (Boolean) obj;
				}
			}

			// EndDate [String]
			if (src.hasProperty("EndDate")) {
				Object obj = src.getProperty("EndDate");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					this.endDate = j.toString();
				} else if (obj != null && obj instanceof java.lang.String) {
					this.endDate = (String) obj;
				}
			}

			// Goods [GoodsDto]
			if (src.hasProperty("Goods")) {
				// Goods is cast to SoapObject with no type check, and reading its contents is left
				// entirely to GoodsDto.
				SoapObject j = (SoapObject) src.getProperty("Goods");
				this.goods = new GoodsDto(j);
			}

			// Id [String]
			if (src.hasProperty("Id")) {
				Object obj = src.getProperty("Id");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					this.id = j.toString();
				} else if (obj != null && obj instanceof java.lang.String) {
					this.id = (String) obj;
				}
			}

			// IsRedemption [Boolean]
			if (src.hasProperty("IsRedemption")) {
				Object obj = src.getProperty("IsRedemption");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					this.isRedemption = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof java.lang.Boolean) {
					this.isRedemption = (Boolean) obj;
				}
			}

			// IsRedemptionSpecified [Boolean]
			if (src.hasProperty("IsRedemptionSpecified")) {
				Object obj = src.getProperty("IsRedemptionSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					this.isRedemptionSpecified = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof java.lang.Boolean) {
					this.isRedemptionSpecified = (Boolean) obj;
				}
			}

			// OrderId [String]
			if (src.hasProperty("OrderId")) {
				Object obj = src.getProperty("OrderId");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					this.orderId = j.toString();
				} else if (obj != null && obj instanceof java.lang.String) {
					this.orderId = (String) obj;
				}
			}

			// Price [Double]
			if (src.hasProperty("Price")) {
				Object obj = src.getProperty("Price");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					this.price = Double.parseDouble(j.toString());
				} else if (obj != null && obj instanceof java.lang.Number) {
					this.price = (double) (Double) obj;
				}
			}

			// PriceSpecified [Boolean]
			if (src.hasProperty("PriceSpecified")) {
				Object obj = src.getProperty("PriceSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					this.priceSpecified = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof java.lang.Boolean) {
					this.priceSpecified = (Boolean) obj;
				}
			}

			// ProviderServiceID [String]
			if (src.hasProperty("ProviderServiceID")) {
				// The wire name ends in "ID" in capitals; lookups are by exact name, so it must
				// match the service's element.
				Object obj = src.getProperty("ProviderServiceID");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					this.providerServiceId = j.toString();
				} else if (obj != null && obj instanceof java.lang.String) {
					this.providerServiceId = (String) obj;
				}
			}

			// SkuDto [GoodsItem]
			if (src.hasProperty("SkuDto")) {
				SoapObject j = (SoapObject) src.getProperty("SkuDto");
				// SkuDto is handled like Goods: cast to SoapObject and converted by GoodsItem.
				this.skuDto = new GoodsItem(j);
			}

			// Status [Int]
			if (src.hasProperty("Status")) {
				Object obj = src.getProperty("Status");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					// Integer.parseInt accepts only whole numbers, so text like "1.0" throws
					// NumberFormatException.
					this.status = Integer.parseInt(j.toString());
				} else if (obj != null && obj instanceof java.lang.Number) {
					this.status = (int) (Integer) obj;
				}
			}

			// StatusSpecified [Boolean]
			if (src.hasProperty("StatusSpecified")) {
				Object obj = src.getProperty("StatusSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					this.statusSpecified = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof java.lang.Boolean) {
					this.statusSpecified = (Boolean) obj;
				}
			}

			// StatusString [String]
			if (src.hasProperty("StatusString")) {
				Object obj = src.getProperty("StatusString");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					this.statusString = j.toString();
				} else if (obj != null && obj instanceof java.lang.String) {
					this.statusString = (String) obj;
				}
			}

			// Sum [Double]
			if (src.hasProperty("Sum")) {
				Object obj = src.getProperty("Sum");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					this.sum = Double.parseDouble(j.toString());
				} else if (obj != null && obj instanceof java.lang.Number) {
					this.sum = (double) (Double) obj;
				}
			}

			// SumSpecified [Boolean]
			if (src.hasProperty("SumSpecified")) {
				Object obj = src.getProperty("SumSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					this.sumSpecified = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof java.lang.Boolean) {
					this.sumSpecified = (Boolean) obj;
				}
			}

		}
	}

		/**
		 * Primitive fields come back boxed: count, price and sum as Double, status as Integer, and
		 * the flags as Boolean. Any index outside 0 to 19 returns null.
		 */
		@Override
		public Object getProperty(int index) {
			Object result = null;
			switch(index) {
			// BeginDate
			case 0:
				result = beginDate;
				break;

			// Count
			case 1:
				result = count;
				break;

			// CountSpecified
			case 2:
				result = countSpecified;
				break;

			// CreateTime
			case 3:
				result = createTime;
				break;

			// CreateTimeSpecified
			case 4:
				result = createTimeSpecified;
				break;

			// EndDate
			case 5:
				result = endDate;
				break;

			// Goods
			case 6:
				result = goods;
				break;

			// Id
			case 7:
				result = id;
				break;

			// IsRedemption
			case 8:
				result = isRedemption;
				break;

			// IsRedemptionSpecified
			case 9:
				result = isRedemptionSpecified;
				break;

			// OrderId
			case 10:
				result = orderId;
				break;

			// Price
			case 11:
				result = price;
				break;

			// PriceSpecified
			case 12:
				result = priceSpecified;
				break;

			// ProviderServiceID
			case 13:
				result = providerServiceId;
				break;

			// SkuDto
			case 14:
				result = skuDto;
				break;

			// Status
			case 15:
				result = status;
				break;

			// StatusSpecified
			case 16:
				result = statusSpecified;
				break;

			// StatusString
			case 17:
				result = statusString;
				break;

			// Sum
			case 18:
				result = sum;
				break;

			// SumSpecified
			case 19:
				result = sumSpecified;
				break;

			default:
				break;
			}
			return result;
		}

		@Override
		public int getPropertyCount() {
			// This must equal the number of cases in getProperty and getPropertyInfo; a larger
			// value would make ksoap2 read null values and unnamed entries.
			return 20;
		}

		@Override
		public void setProperty(int index, Object value) {
		}

		/**
		 * Only type and name are set on the supplied info, and the properties table is not used.
		 * Strings, booleans and ints use PropertyInfo constants, doubles use Double.class, and
		 * nested objects use their own class.
		 */
		@SuppressWarnings("rawtypes")
		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
			switch(index) {
			// BeginDate
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "BeginDate";
				break;

			// Count
			case 1:
				info.type = Double.class;
				info.name = "Count";
				break;

			// CountSpecified
			case 2:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "CountSpecified";
				break;

			// CreateTime
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "CreateTime";
				break;

			// CreateTimeSpecified
			case 4:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "CreateTimeSpecified";
				break;

			// EndDate
			case 5:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "EndDate";
				break;

			// Goods
			case 6:
				// Naming GoodsDto.class as the type tells ksoap2 the element is a complex object
				// rather than a primitive.
				info.type = GoodsDto.class;
				info.name = "Goods";
				break;

			// Id
			case 7:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Id";
				break;

			// IsRedemption
			case 8:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "IsRedemption";
				break;

			// IsRedemptionSpecified
			case 9:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "IsRedemptionSpecified";
				break;

			// OrderId
			case 10:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OrderId";
				break;

			// Price
			case 11:
				info.type = Double.class;
				info.name = "Price";
				break;

			// PriceSpecified
			case 12:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "PriceSpecified";
				break;

			// ProviderServiceID
			case 13:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "ProviderServiceID";
				break;

			// SkuDto
			case 14:
				// The SkuDto element is declared as GoodsItem, the same class the constructor
				// builds it with.
				info.type = GoodsItem.class;
				info.name = "SkuDto";
				break;

			// Status
			case 15:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "Status";
				break;

			// StatusSpecified
			case 16:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "StatusSpecified";
				break;

			// StatusString
			case 17:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "StatusString";
				break;

			// Sum
			case 18:
				// Sum pairs with SumSpecified at index 19, just as Count and Price pair with their
				// flags at the indices after them.
				info.type = Double.class;
				info.name = "Sum";
				break;

			// SumSpecified
			case 19:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "SumSpecified";
				break;

			default:
				break;
			}
		}
}
