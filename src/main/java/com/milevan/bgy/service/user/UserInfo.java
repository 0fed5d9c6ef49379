/*
 * Holds a user record read from a SOAP response node and exposes it through KvmSerializable as
 * nine values at fixed indices 0 to 8. The SoapObject constructor copies each named child that is
 * present. Text fields accept either a SoapPrimitive, whose text is used, or a String. Balance is
 * parsed as a double. Missing or null children leave a field at its default: null for strings and
 * 0.0 for balance. getProperty and getPropertyInfo must keep one index order, because ksoap2 pairs
 * the value at index i with the name and type at index i.
 */
package com.milevan.bgy.service.user;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UserInfo implements KvmSerializable {

	/**
	 * Leaves every string null and balance at 0.0.
	 */
	public UserInfo() {
	}

	public UserInfo(SoapObject property) {
		if (property != null) {
			// Each child is looked up by name only after hasProperty confirms it, so absent names
			// are skipped.
			if (property.hasProperty("Id")) {
				Object obj = property.getProperty("Id");
				// The exact class comparison accepts SoapPrimitive itself and not subclasses.
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive primitive = (SoapPrimitive) obj;
					this.id = primitive.toString();
				} else if (obj != null && obj instanceof String) {
					this.id = (String) obj;
				}

			}
			if (property.hasProperty("RegionId")) {
				Object obj = property.getProperty("RegionId");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive primitive = (SoapPrimitive) obj;
					this.regionId = primitive.toString();
				} else if (obj != null && obj instanceof String) {
					this.regionId = (String) obj;
				}

			}
			if (property.hasProperty("UserName")) {
				Object obj = property.getProperty("UserName");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive primitive = (SoapPrimitive) obj;
					this.userName = primitive.toString();
				} else if (obj != null && obj instanceof String) {
					this.userName = (String) obj;
				}

			}
			if (property.hasProperty("Img")) {
				Object obj = property.getProperty("Img");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive primitive = (SoapPrimitive) obj;
					this.img = primitive.toString();
				} else if (obj != null && obj instanceof String) {
					this.img = (String) obj;
				}

			}
			if (property.hasProperty("Region")) {
				Object obj = property.getProperty("Region");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive primitive = (SoapPrimitive) obj;
					this.region = primitive.toString();
				} else if (obj != null && obj instanceof String) {
					this.region = (String) obj;
				}

			}
			if (property.hasProperty("Email")) {
				Object obj = property.getProperty("Email");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive primitive = (SoapPrimitive) obj;
					this.email = primitive.toString();
				} else if (obj != null && obj instanceof String) {
					this.email = (String) obj;
				}
			}
			// For example, a SoapPrimitive "12.50" becomes 12.5. Non-numeric text throws
			// NumberFormatException out of the constructor, and UserLoginService then catches it
			// and returns null.
			if (property.hasProperty("Balance")) {
				Object obj = property.getProperty("Balance");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive primitive = (SoapPrimitive) obj;
					this.balance = Double.parseDouble(primitive.toString());
				} else if (obj != null && obj instanceof Number) {
					this.balance = (Double) obj;
				}

			}
			if (property.hasProperty("HouseKeeperId")) {
				Object obj = property.getProperty("HouseKeeperId");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive primitive = (SoapPrimitive) obj;
					this.houseKeeperId = primitive.toString();
				} else if (obj != null && obj instanceof String) {
					this.houseKeeperId = (String) obj;
				}
			}
			if (property.hasProperty("HouseKeeper")) {
				Object obj = property.getProperty("HouseKeeper");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive primitive = (SoapPrimitive) obj;
					this.houseKeeper = primitive.toString();
				} else if (obj != null && obj instanceof String) {
					this.houseKeeper = (String) obj;
				}
			}
		}
	}

	public String id;
	public String regionId;
	public String userName;
	public String img;
	public String region;
	public String email;
	/**
	 * As a primitive, an absent Balance reads as 0.0, the same as a real zero balance.
	 */
	public double balance;
	public String houseKeeperId;
	public String houseKeeper;

	@Override
	public Object getProperty(int index) {
		// Any index outside 0 to 8 returns null.
		Object result = null;
		switch (index) {
		case 0:
			result = this.id;
			break;
		case 1:
			result = this.regionId;
			break;
		case 2:
			result = this.userName;
			break;
		case 3:
			result = this.img;
			break;
		case 4:
			result = this.region;
			break;
		case 5:
			result = this.email;
			break;
		case 6:
			// Autoboxed to Double.
			result = this.balance;
			break;
		case 7:
			result = this.houseKeeperId;
			break;
		case 8:
			result = this.houseKeeper;
			break;

		default:
			break;
		}
		return result;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of cases in getProperty and getPropertyInfo.
		return 9;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo property) {
		switch (index) {
		case 0:
			property.type = PropertyInfo.STRING_CLASS;
			property.name = "Id";
			break;
		case 1:
			property.type = PropertyInfo.STRING_CLASS;
			property.name = "RegionId";
			break;
		case 2:
			property.type = PropertyInfo.STRING_CLASS;
			property.name = "UserName";
			break;
		case 3:
			property.type = PropertyInfo.STRING_CLASS;
			property.name = "Img";
			break;
		case 4:
			property.type = PropertyInfo.STRING_CLASS;
			property.name = "Region";
			break;
		case 5:
			property.type = PropertyInfo.STRING_CLASS;
			property.name = "Email";
			break;
		case 6:
			// Balance is the only field typed as Double; the other eight use STRING_CLASS.
			property.type = Double.class;
			property.name = "Balance";
			break;
		case 7:
			property.type = PropertyInfo.STRING_CLASS;
			property.name = "HouseKeeperId";
			break;
		case 8:
			property.type = PropertyInfo.STRING_CLASS;
			property.name = "HouseKeeper";
			break;

		// For other indices the PropertyInfo is left as given.
		default:
			break;
		}
	}

	/**
	 * Incoming values are not stored. Fields are filled only by the SoapObject constructor or by
	 * direct assignment.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

}
