/*
 * Holds one house record as twelve text fields and converts it in both directions with ksoap2. The
 * SoapObject constructor copies each element by its exact name, for example OwnerName into
 * ownerName, and leaves absent or non-text elements null. For output, getProperty, getPropertyInfo
 * and getPropertyCount describe the same fields by index 0 to 11, so the three must stay in step.
 * A new field needs a case in both switches, a raised count and a read block here.
 */
package com.milevan.bgy.intelligent;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * 房屋信息
 *
 */
public class HouseInfo implements KvmSerializable {
	/**
	 * Each field stays null unless its element was found with a text value; nothing is parsed or
	 * defaulted, so status and flag values remain the service's raw text.
	 */
	public String id;
	public String ownerName;
	public String phone;
	public String address;
	public String email;
	public String zipCode;
	public String openState;
	public String paymentStatus;
	public String ministryDefense;
	public String sensor;
	public String networkingStatus;
	public String sosStatus;
	
	public HouseInfo(){}
	
	/**
	 * The no-argument constructor leaves every field null; this one fills the fields from a
	 * response element.
	 */
	public HouseInfo(SoapObject object){
		// A null element gives an all-null record instead of an exception.
		if(object == null) return;
		
		// Checking hasProperty first means an element the response omits simply leaves the field
		// null.
		if(object.hasProperty("Id")){
			Object temp = object.getProperty("Id");
			// Exact class test: a SoapPrimitive becomes its text, while a nested SoapObject
			// matches neither branch and leaves the field null.
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				id = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				id = (String)temp;
			}
		}
		// The same lookup repeats for every remaining element; each name here must match the one
		// getPropertyInfo writes, or a value would not survive a round trip.
		if(object.hasProperty("OwnerName")){
			Object temp = object.getProperty("OwnerName");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				ownerName = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				ownerName = (String)temp;
			}
		}
		if(object.hasProperty("Phone")){
			Object temp = object.getProperty("Phone");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				phone = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				phone = (String)temp;
			}
		}
		if(object.hasProperty("Address")){
			Object temp = object.getProperty("Address");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				address = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				address = (String)temp;
			}
		}
		if(object.hasProperty("Email")){
			Object temp = object.getProperty("Email");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				email = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				email = (String)temp;
			}
		}
		if(object.hasProperty("ZipCode")){
			Object temp = object.getProperty("ZipCode");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				zipCode = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				zipCode = (String)temp;
			}
		}
		if(object.hasProperty("OpenState")){
			Object temp = object.getProperty("OpenState");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				openState = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				openState = (String)temp;
			}
		}
		if(object.hasProperty("PaymentStatus")){
			Object temp = object.getProperty("PaymentStatus");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				paymentStatus = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				paymentStatus = (String)temp;
			}
		}
		if(object.hasProperty("MinistryDefense")){
			Object temp = object.getProperty("MinistryDefense");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				ministryDefense = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				ministryDefense = (String)temp;
			}
		}
		if(object.hasProperty("Sensor")){
			Object temp = object.getProperty("Sensor");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				sensor = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				sensor = (String)temp;
			}
		}
		if(object.hasProperty("NetworkingStatus")){
			Object temp = object.getProperty("NetworkingStatus");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				networkingStatus = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				networkingStatus = (String)temp;
			}
		}
		if(object.hasProperty("SOSStatus")){
			Object temp = object.getProperty("SOSStatus");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				sosStatus = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				sosStatus = (String)temp;
			}
		}
	}
	
	/**
	 * Index order must match getPropertyInfo; for example, index 7 returns paymentStatus, which
	 * getPropertyInfo names PaymentStatus.
	 */
	@Override
	public Object getProperty(int index) {
		switch(index){
		case 0:
			return id;
		case 1:
			return ownerName;
		case 2:
			return phone;
		case 3:
			return address;
		case 4:
			return email;
		case 5:
			return zipCode;
		case 6:
			return openState;
		case 7:
			return paymentStatus;
		case 8:
			return ministryDefense;
		case 9:
			return sensor;
		case 10:
			return networkingStatus;
		case 11:
			return sosStatus;
		}
		// Any index outside 0 to 11 returns null.
		return null;
	}

	/**
	 * Must equal the number of cases in getProperty and getPropertyInfo, since ksoap2 asks for
	 * indexes from zero up to one below this count when writing.
	 */
	@Override
	public int getPropertyCount() {
		return 12;
	}

	/**
	 * Sets the element name and the String type for each index; an index outside 0 to 11 leaves
	 * info unchanged.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		switch(index){
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Id";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OwnerName";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Phone";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Address";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Email";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ZipCode";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OpenState";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PaymentStatus";
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MinistryDefense";
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Sensor";
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "NetworkingStatus";
			break;
		case 11:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SOSStatus";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
