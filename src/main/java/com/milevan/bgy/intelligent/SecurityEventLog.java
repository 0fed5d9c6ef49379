/*
 * Holds one security log entry as eleven text fields and converts it in both directions with
 * ksoap2. The SoapObject constructor copies each element by its exact name, for example HappenDate
 * into happenDate, and leaves absent or non-text elements null. For output, getProperty,
 * getPropertyInfo and getPropertyCount describe the same fields by index 0 to 10, so their order
 * and count must agree. Adding a field means a new case in both switches, a raised count and a
 * read block here.
 */
package com.milevan.bgy.intelligent;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * 配防系统日志
 */
public class SecurityEventLog implements KvmSerializable {
	/**
	 * Each field stays null unless its element arrived with a text value; dates, flags and
	 * statuses are kept as raw text and never parsed.
	 */
	public String logNo;
	public String logType;
	public String happenDate;
	public String policeOrderNo;
	public String eventDescription;
	public String eventSource;
	public String confirmTime;
	public String isConfirm;
	public String confirmAccount;
	public String confirmStatus;
	public String recordStatus;
	
	/**
	 * The no-argument constructor leaves every field null; this one fills the fields from a
	 * response element.
	 */
	public SecurityEventLog(){}
	
	public SecurityEventLog(SoapObject object){
		// A null element gives an all-null entry rather than an exception.
		if(object == null) return;
		
		// Checking hasProperty first lets an omitted element leave its field null.
		if(object.hasProperty("LogNo")){
			Object temp = object.getProperty("LogNo");
			// Exact class test: a SoapPrimitive becomes its text, while a nested SoapObject
			// matches neither branch and the field stays null.
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				logNo = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				logNo = (String)temp;
			}
		}
		// Every later block follows the same order of checks, SoapPrimitive first and then String,
		// and skips any other value.
		if(object.hasProperty("LogType")){
			Object temp = object.getProperty("LogType");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				logType = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				logType = (String)temp;
			}
		}
		if(object.hasProperty("HappenDate")){
			Object temp = object.getProperty("HappenDate");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				happenDate = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				happenDate = (String)temp;
			}
		}
		if(object.hasProperty("PoliceOrderNo")){
			Object temp = object.getProperty("PoliceOrderNo");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				policeOrderNo = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				policeOrderNo = (String)temp;
			}
		}
		if(object.hasProperty("EventDescription")){
			Object temp = object.getProperty("EventDescription");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				eventDescription = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				eventDescription = (String)temp;
			}
		}
		if(object.hasProperty("EventSource")){
			Object temp = object.getProperty("EventSource");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				eventSource = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				eventSource = (String)temp;
			}
		}
		if(object.hasProperty("ConfirmTime")){
			Object temp = object.getProperty("ConfirmTime");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				confirmTime = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				confirmTime = (String)temp;
			}
		}
		if(object.hasProperty("IsConfirm")){
			Object temp = object.getProperty("IsConfirm");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				isConfirm = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				isConfirm = (String)temp;
			}
		}
		if(object.hasProperty("ConfirmAccount")){
			Object temp = object.getProperty("ConfirmAccount");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				confirmAccount = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				confirmAccount = (String)temp;
			}
		}
		if(object.hasProperty("ConfirmStatus")){
			Object temp = object.getProperty("ConfirmStatus");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				confirmStatus = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				confirmStatus = (String)temp;
			}
		}
		// recordStatus is read from the element named Recordtatus, the same name getPropertyInfo
		// writes at index 10, so both spellings must change together.
		if(object.hasProperty("Recordtatus")){
			Object temp = object.getProperty("Recordtatus");
			if ((temp != null) && (temp.getClass().equals(SoapPrimitive.class))){
				recordStatus = ((SoapPrimitive)temp).toString();
			}else if((temp!=null) && (temp instanceof String)){
				recordStatus = (String)temp;
			}
		}
	}
	
	@Override
	public Object getProperty(int index) {
		// Index order must match getPropertyInfo; for example, index 3 returns policeOrderNo,
		// which getPropertyInfo names PoliceOrderNo.
		switch(index){
		case 0:
			return logNo;
		case 1:
			return logType;
        case 2:
			return happenDate;
        case 3:
			return policeOrderNo;
        case 4:
			return eventDescription;
        case 5:
			return eventSource;
        case 6:
			return confirmTime;
        case 7:
			return isConfirm;
        case 8:
			return confirmAccount;
        case 9:
			return confirmStatus;
        case 10:
			return recordStatus;
		}
		// Any index outside 0 to 10 returns null.
		return null;
	}

	/**
	 * Must equal the number of cases in getProperty and getPropertyInfo, since ksoap2 asks for
	 * indexes from zero up to one below this count when writing.
	 */
	@Override
	public int getPropertyCount() {
		return 11;
	}

	/**
	 * Sets the element name and the String type for each index; an index outside 0 to 10 leaves
	 * info untouched.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index){
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LogNo";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LogType";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "HappenDate";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PoliceOrderNo";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "EventDescription";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "EventSource";
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ConfirmTime";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "IsConfirm";
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ConfirmAccount";
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ConfirmStatus";
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Recordtatus";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
	
}
