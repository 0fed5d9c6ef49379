/*
 * Maps one user account record between a ksoap2 SoapObject and plain public fields, and exposes
 * those fields back to ksoap2 as an indexed property list. Reading happens once, in the SoapObject
 * constructor. It looks up each field by its wire name and converts the value into a String,
 * boolean, int or double. Writing goes the other way. A serializer asks getPropertyCount for the
 * size, then calls getPropertyInfo and getProperty with the same index to pair each wire name and
 * type with its value. Those three index-based methods must agree index by index, and the wire
 * names they announce are the same strings the constructor reads.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import com.milevan.bgy.housekeeper.StringListBackup;
import com.milevan.bgy.housekeeper.StringListResult;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Every field is public and mutable, and none is validated on assignment. Each field is reachable
 * by index through getProperty in exactly the order declared below, from zoneList at 0 to region
 * at 52.
 */
public class UserAccount implements KvmSerializable{
	 /**
	  * Index 0. Kept as the raw text the service sends; nothing in this class splits or parses it.
	  */
	 public  String        zoneList;
	 /**
	  * Index 1, announced to the serializer as VECTOR_CLASS. It is built from a nested SoapObject
	  * and stays null when the response has no OwnerCollection element.
	  */
	 public  StringListResult      ownerCollection;
	 public  String        id;
	 public  String        name;
	 public  String        phone;
	 public  String        username;
	 public  String        imageUrl;
	 /**
	  * Booleans default to false, so a response that omits IsConfirmed gives the same value as one
	  * that sends false explicitly.
	  */
	 public  boolean       isConfirmed;
	 public  String        password;
	 public  String        confirmPassword;
	 public  String        email;
	 public  String        confirmationToken;
	 /**
	  * Date fields hold the wire text as received and are never parsed into a date type.
	  * createDateString beside it is read from its own element and is not derived from createDate.
	  */
	 public String     createDate;
	 public  String        createDateString;
     public String     passwordChangedDate;
	 /**
	  * Like every int field, this stays 0 when the element is absent, so an omitted count can't be
	  * told apart from a sent 0.
	  */
	 public  int           passwordFailuresSinceLastSuccess;
	 public String     lastPasswordFailureDate;
	 public  String        passwordQuestion;
	 public  String        passwordAnswer;
	 public  boolean       isLockedOut;
	 public String      lastActivityDate;
	 public String     lastLockoutDate;
	 /**
	  * The wire name LasPasswordChangedDate must appear identically in the constructor and in
	  * getPropertyInfo. It is a separate element from PasswordChangedDate, and each is kept in its
	  * own field.
	  */
	 public String     lasPasswordChangedDate;
	 public String     lastLoginDate;
	 public  String        lastLoginDateString;
	 public  boolean       isApproved;
	 public  String        passwordVerificationToken;
	 public String       passwordVerificationTokenExpirationDate;
	 public String       changeEmailVerificationTokenExpirationDate;
	 public  String        roleName;
	 public  String        roleType;
	 /**
	  * The four counts at indices 31 to 34 follow the same int conversion rules as
	  * passwordFailuresSinceLastSuccess in the constructor.
	  */
	 public  int       clientsCount;
	 public  int       programesCount;
	 public  int          groupsCount;  
	 public  int          participantsCount;
	 public  String       groupName;
	 public  String       emailChangeDate;
	 public  String        programmesName;
	 /**
	  * Typed String, not boolean. The constructor copies the text as is and getPropertyInfo
	  * declares it STRING_CLASS, so a value such as "true" stays text.
	  */
	 public  String        isInGroup;
	 public  boolean       isDisable;
	 public  boolean       neverStarted;
	 public  boolean       isFailing;
	 /**
	  * The only double field. getProperty returns it boxed as a Double, and getPropertyInfo gives
	  * its type as Double.class.
	  */
	 public  double        progress;
	 public  String        progressState;
	 public  String        groupId;
	 public  String        oldUsername;
	 public  String        oldEmail;
	 public  StringListResult       roleIdCollection;
	 /**
	  * Built with a different list class than roleIdCollection, though getPropertyInfo declares
	  * both as VECTOR_CLASS.
	  */
	 public  StringListBackup       roleNameCollection;
	 public  String        roleId;
	 public  boolean       changePasswordByFirst;
	 public  String        regionId;
	 public  String        region;

	/**
	 * Leaves every field at its Java default: null for strings and lists, false for booleans, 0
	 * for ints and 0.0 for progress. Fields can then be set directly before the object is
	 * serialized.
	 */
	public UserAccount(){  
    }
	/**
	 * Each wire name is handled in its own block, independent of the others. An absent or null
	 * property leaves its field at the default, and the order of the blocks has no effect on the
	 * result. A scalar may arrive either as a SoapPrimitive, whose text is converted, or as an
	 * already typed Java object, which is cast. A value of any other type is passed over with no
	 * error.
	 */
	public UserAccount(SoapObject property){  
         // A null response yields an object identical to one built by the no-argument constructor.
         if (property == null)return;  
         // getProperty by name is only reached after hasProperty confirms the element exists, so a
         // response that lacks ZoneList just skips this block.
         if (property.hasProperty("ZoneList")){
        	 Object obj = property.getProperty("ZoneList");
             // The exact class test means only a plain SoapPrimitive takes this branch; a subclass
             // of it would not. A String falls to the else branch. Anything else, such as a nested
             // SoapObject, matches neither test and leaves zoneList null.
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.zoneList = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.zoneList = (String)obj;  
             }  
         }  
         if (property.hasProperty("OwnerCollection")){
        	 // This cast is not checked. If OwnerCollection arrives as a primitive instead of a
        	 // nested object, it throws ClassCastException and the whole constructor fails,
        	 // whereas the scalar blocks simply skip an unexpected type.
        	 SoapObject pj = (SoapObject)property.getProperty("OwnerCollection");
        	 this.ownerCollection =new StringListResult(pj);  
         }  
         // Id, like the other string fields, is copied as the primitive's text with no trimming or
         // format check.
         if (property.hasProperty("Id")){
        	 Object obj = property.getProperty("Id");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.id = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.id = (String)obj;  
             }  
         }  
         if (property.hasProperty("Name")){
        	 Object obj = property.getProperty("Name");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.name = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.name = (String)obj;  
             }  
         }  
         if (property.hasProperty("Phone")){
        	 Object obj = property.getProperty("Phone");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.phone = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.phone = (String)obj;  
             }  
         }
         if (property.hasProperty("Username")){
        	 Object obj = property.getProperty("Username");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.username = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.username = (String)obj;  
             }  
         }
         if (property.hasProperty("ImageUrl")){
        	 Object obj = property.getProperty("ImageUrl");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.imageUrl = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.imageUrl = (String)obj;  
             }  
         }
         // Boolean.parseBoolean returns true only for "true" in any letter case. So "True" gives
         // true, while "1" or "yes" give false with no error raised.
         if (property.hasProperty("IsConfirmed")){
        	 Object obj = property.getProperty("IsConfirmed");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.isConfirmed = Boolean.parseBoolean(j.toString());  
             }else if (obj != null && obj instanceof Boolean){  
            	 // A Boolean object is unboxed directly, so it keeps its value without going
            	 // through any text parsing.
            	 this.isConfirmed = (Boolean)obj;  
             }  
         }
         // The password is copied into a plain String field. getProperty returns it unchanged at
         // index 8, so it is included whenever this object is serialized.
         if (property.hasProperty("Password")){
        	 Object obj = property.getProperty("Password");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.password = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.password = (String)obj;  
             }  
         }
         if (property.hasProperty("ConfirmPassword")){
        	 Object obj = property.getProperty("ConfirmPassword");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.confirmPassword = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.confirmPassword = (String)obj;  
             }  
         }
         if (property.hasProperty("Email")){
        	 Object obj = property.getProperty("Email");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.email = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.email = (String)obj;  
             }  
         }
         if (property.hasProperty("ConfirmationToken")){
        	 Object obj = property.getProperty("ConfirmationToken");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.confirmationToken = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.confirmationToken = (String)obj;  
             }  
         }
         // CreateDate stays in the service's own text form. Any ordering or comparison of dates
         // has to parse this string first.
         if (property.hasProperty("CreateDate")){
        	 Object obj = property.getProperty("CreateDate");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.createDate = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.createDate = (String)obj;  
             }  
         }
         if (property.hasProperty("CreateDateString")){
        	 Object obj = property.getProperty("CreateDateString");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.createDateString = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.createDateString = (String)obj;  
             }  
         }
         if (property.hasProperty("PasswordChangedDate")){
        	 Object obj = property.getProperty("PasswordChangedDate");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.passwordChangedDate = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.passwordChangedDate = (String)obj;  
             }  
         }
         // Integer.parseInt is strict: "3" gives 3, but "3.0", " 3", or text above 2147483647
         // throws NumberFormatException out of the constructor. The already typed branch truncates
         // through intValue, so a Double of 2.9 becomes 2.
         if (property.hasProperty("PasswordFailuresSinceLastSuccess")){
        	 Object obj = property.getProperty("PasswordFailuresSinceLastSuccess");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.passwordFailuresSinceLastSuccess = Integer.parseInt(j.toString());  
             }else if (obj != null && obj instanceof Number){  
            	 this.passwordFailuresSinceLastSuccess = ((Number)obj).intValue();  
             }  
         }
         if (property.hasProperty("LastPasswordFailureDate")){
        	 Object obj = property.getProperty("LastPasswordFailureDate");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.lastPasswordFailureDate = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.lastPasswordFailureDate = (String)obj;  
             }  
         }
         if (property.hasProperty("PasswordQuestion")){
        	 Object obj = property.getProperty("PasswordQuestion");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.passwordQuestion = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.passwordQuestion = (String)obj;  
             }  
         }
         if (property.hasProperty("PasswordAnswer")){
        	 Object obj = property.getProperty("PasswordAnswer");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.passwordAnswer = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.passwordAnswer = (String)obj;  
             }  
         }
         // Same rule as IsConfirmed: only the text "true", ignoring case, sets isLockedOut. Any
         // other text leaves it false.
         if (property.hasProperty("IsLockedOut")){
        	 Object obj = property.getProperty("IsLockedOut");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.isLockedOut = Boolean.parseBoolean(j.toString());  
             }else if (obj != null && obj instanceof Boolean){  
            	 this.isLockedOut = (Boolean)obj;  
             }  
         }
         if (property.hasProperty("LastActivityDate")){
        	 Object obj = property.getProperty("LastActivityDate");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.lastActivityDate = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.lastActivityDate = (String)obj;  
             }  
         }
         if (property.hasProperty("LastLockoutDate")){
        	 Object obj = property.getProperty("LastLockoutDate");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.lastLockoutDate = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.lastLockoutDate = (String)obj;  
             }  
         }
         // Read separately from PasswordChangedDate above. If both elements are present, both
         // fields are filled, and neither overrides the other.
         if (property.hasProperty("LasPasswordChangedDate")){
        	 Object obj = property.getProperty("LasPasswordChangedDate");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.lasPasswordChangedDate = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.lasPasswordChangedDate = (String)obj;  
             }  
         }
         if (property.hasProperty("LastLoginDate")){
        	 Object obj = property.getProperty("LastLoginDate");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.lastLoginDate = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.lastLoginDate = (String)obj;  
             }  
         }
         if (property.hasProperty("LastLoginDateString")){
        	 Object obj = property.getProperty("LastLoginDateString");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.lastLoginDateString = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.lastLoginDateString = (String)obj;  
             }  
         }
         // IsApproved follows the same parseBoolean rule, so a response carrying "1" leaves
         // isApproved false.
         if (property.hasProperty("IsApproved")){
        	 Object obj = property.getProperty("IsApproved");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.isApproved = Boolean.parseBoolean(j.toString());  
             }else if (obj != null && obj instanceof Boolean){  
            	 this.isApproved = (Boolean)obj;  
             }  
         }
         if (property.hasProperty("PasswordVerificationToken")){
        	 Object obj = property.getProperty("PasswordVerificationToken");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.passwordVerificationToken = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.passwordVerificationToken = (String)obj;  
             }  
         }
         if (property.hasProperty("PasswordVerificationTokenExpirationDate")){
        	 Object obj = property.getProperty("PasswordVerificationTokenExpirationDate");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.passwordVerificationTokenExpirationDate = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.passwordVerificationTokenExpirationDate = (String)obj;  
             }  
         }
         if (property.hasProperty("ChangeEmailVerificationTokenExpirationDate")){
        	 Object obj = property.getProperty("ChangeEmailVerificationTokenExpirationDate");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.changeEmailVerificationTokenExpirationDate = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.changeEmailVerificationTokenExpirationDate = (String)obj;  
             }  
         }
         if (property.hasProperty("RoleName")){
        	 Object obj = property.getProperty("RoleName");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.roleName = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.roleName = (String)obj;  
             }  
         }
         if (property.hasProperty("RoleType")){
        	 Object obj = property.getProperty("RoleType");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.roleType = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.roleType = (String)obj;  
             }  
         }
         // Parsed with the same strict rule as PasswordFailuresSinceLastSuccess. One malformed
         // count aborts construction of the whole object, while an absent count just stays 0.
         if (property.hasProperty("ClientsCount")){
        	 Object obj = property.getProperty("ClientsCount");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.clientsCount = Integer.parseInt(j.toString());  
             }else if (obj != null && obj instanceof Number){  
            	 this.clientsCount = ((Number)obj).intValue();  
             }  
         }
         if (property.hasProperty("ProgramesCount")){
        	 Object obj = property.getProperty("ProgramesCount");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.programesCount = Integer.parseInt(j.toString());  
             }else if (obj != null && obj instanceof Number){  
            	 this.programesCount = ((Number)obj).intValue();  
             }  
         }
         if (property.hasProperty("GroupsCount")){
        	 Object obj = property.getProperty("GroupsCount");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.groupsCount = Integer.parseInt(j.toString());  
             }else if (obj != null && obj instanceof Number){  
            	 this.groupsCount = ((Number)obj).intValue();  
             }  
         }
         if (property.hasProperty("ParticipantsCount")){
        	 Object obj = property.getProperty("ParticipantsCount");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.participantsCount = Integer.parseInt(j.toString());  
             }else if (obj != null && obj instanceof Number){  
            	 this.participantsCount = ((Number)obj).intValue();  
             }  
         }
         if (property.hasProperty("GroupName")){
        	 Object obj = property.getProperty("GroupName");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.groupName = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.groupName = (String)obj;  
             }  
         }
         if (property.hasProperty("EmailChangeDate")){
        	 Object obj = property.getProperty("EmailChangeDate");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.emailChangeDate = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.emailChangeDate = (String)obj;  
             }  
         }
         if (property.hasProperty("ProgrammesName")){
        	 Object obj = property.getProperty("ProgrammesName");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.programmesName = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.programmesName = (String)obj;  
             }  
         }
         // IsInGroup uses the String rules rather than a boolean parse. A Boolean object here
         // matches neither test and leaves isInGroup null.
         if (property.hasProperty("IsInGroup")){
        	 Object obj = property.getProperty("IsInGroup");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.isInGroup = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.isInGroup = (String)obj;  
             }  
         }
         if (property.hasProperty("IsDisable")){
        	 Object obj = property.getProperty("IsDisable");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.isDisable = Boolean.parseBoolean(j.toString());  
             }else if (obj != null && obj instanceof Boolean){  
            	 this.isDisable = (Boolean)obj;  
             }  
         }
         if (property.hasProperty("NeverStarted")){
        	 Object obj = property.getProperty("NeverStarted");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.neverStarted = Boolean.parseBoolean(j.toString());  
             }else if (obj != null && obj instanceof Boolean){  
            	 this.neverStarted = (Boolean)obj;  
             }  
         }
         if (property.hasProperty("IsFailing")){
        	 Object obj = property.getProperty("IsFailing");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.isFailing = Boolean.parseBoolean(j.toString());  
             }else if (obj != null && obj instanceof Boolean){  
            	 this.isFailing = (Boolean)obj;  
             }  
         }
         // Double.parseDouble accepts decimal text such as "0.75" or "75.5", ignores surrounding
         // whitespace and also accepts "NaN". Text that is not a number throws
         // NumberFormatException. In the typed branch, a Number is widened through doubleValue, so
         // an Integer 1 becomes 1.0.
         if (property.hasProperty("Progress")){
        	 Object obj = property.getProperty("Progress");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.progress = Double.parseDouble(j.toString());  
             }else if (obj != null && obj instanceof Number){  
            	 this.progress = ((Number)obj).doubleValue();  
             }  
         }
         if (property.hasProperty("ProgressState")){
        	 Object obj = property.getProperty("ProgressState");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.progressState = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.progressState = (String)obj;  
             }  
         }
         if (property.hasProperty("GroupId")){
        	 Object obj = property.getProperty("GroupId");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.groupId = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.groupId = (String)obj;  
             }  
         }
         if (property.hasProperty("OldUsername")){
        	 Object obj = property.getProperty("OldUsername");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.oldUsername = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.oldUsername = (String)obj;  
             }  
         }
         if (property.hasProperty("OldEmail")){
        	 Object obj = property.getProperty("OldEmail");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.oldEmail = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.oldEmail = (String)obj;  
             }  
         }
         // Both role lists use the same unchecked cast as OwnerCollection, so a non-object value
         // here throws as well.
         if (property.hasProperty("RoleIdCollection")){
        	 SoapObject pj = (SoapObject)property.getProperty("RoleIdCollection");
        	 this.roleIdCollection =new StringListResult(pj);  
         }  
         if (property.hasProperty("RoleNameCollection")){
        	 SoapObject pj = (SoapObject)property.getProperty("RoleNameCollection");
        	 this.roleNameCollection =new StringListBackup(pj);  
         }  
         if (property.hasProperty("RoleId")){
        	 Object obj = property.getProperty("RoleId");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.roleId = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.roleId = (String)obj;  
             }  
         }
         // Same parseBoolean rule as the other flags; an absent element leaves
         // changePasswordByFirst false.
         if (property.hasProperty("ChangePasswordByFirst")){
        	 Object obj = property.getProperty("ChangePasswordByFirst");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.changePasswordByFirst = Boolean.parseBoolean(j.toString());  
             }else if (obj != null && obj instanceof Boolean){  
            	 this.changePasswordByFirst = (Boolean)obj;  
             }  
         }
         if (property.hasProperty("RegionId")){
        	 Object obj = property.getProperty("RegionId");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.regionId = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.regionId = (String)obj;  
             }  
         }
         // Region and RegionId are read independently; neither field is derived from the other.
         if (property.hasProperty("Region")){
        	 Object obj = property.getProperty("Region");
             if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
            	 SoapPrimitive j =(SoapPrimitive) obj;  
            	 this.region = j.toString();  
             }else if (obj != null && obj instanceof String){  
            	 this.region = (String)obj;  
             }  
         }
         
	      
   } 
	
		  /**
		   * Returns the field at the given index, using the same numbering as getPropertyInfo.
		   * Primitive fields come back boxed: for example, clientsCount 5 is returned as Integer 5
		   * and isLockedOut as a Boolean.
		   */
		  @Override
	public Object getProperty(int index) {
		 Object result ;
		  switch (index) {
		  case 0 :
		  result=this.zoneList;
		  break;
		  case 1 :
		  result=this.ownerCollection;
		  break;
		  case 2 :
		  result=this.id;
		  break;
		  case 3 :
		  result=this.name;
		  break;
		  case 4 :
		  result=this.phone;
		  break;
		  case 5 :
		  result=this.username;
		  break;
		  case 6 :
		  result=this.imageUrl;
		  break;
		  case 7 :
		  // Autoboxing turns the boolean into a Boolean here; the int cases become Integer in the
		  // same way.
		  result=this.isConfirmed;
		  break;
		  case 8 :
		  result=this.password;
		  break;
		  case 9 :
		  result=this.confirmPassword;
		  break;
		  case 10 :
		  result=this.email;
		  break;
		  case 11 :
		  result=this.confirmationToken;
		  break;
		  case 12 :
		  result=this.createDate;
		  break;
		  case 13 :
		  result=this.createDateString;
		  break;
		  case 14 :
		  result=this.passwordChangedDate;
		  break;
		  case 15 :
		  result=this.passwordFailuresSinceLastSuccess;
		  break;
		  case 16 :
		  result=this.lastPasswordFailureDate;
		  break;
		  case 17 :
		  result=this.passwordQuestion;
		  break;
		  case 18 :
		  result=this.passwordAnswer;
		  break;
		  case 19 :
		  result=this.isLockedOut;
		  break;
		  case 20 :
		  result=this.lastActivityDate;
		  break;
		  case 21 :
		  result=this.lastLockoutDate;
		  break;
		  case 22 :
		  result=this.lasPasswordChangedDate;
		  break;
		  case 23 :
		  result=this.lastLoginDate;
		  break;
		  case 24 :
		  result=this.lastLoginDateString;
		  break;
		  case 25 :
		  result=this.isApproved;
		  break;
		  case 26 :
		  result=this.passwordVerificationToken;
		  break;
		  case 27 :
		  result=this.passwordVerificationTokenExpirationDate;
		  break;
		  case 28 :
		  result=this.changeEmailVerificationTokenExpirationDate;
		  break;
		  case 29 :
		  result=this.roleName;
		  break;
		  case 30 :
		  result=this.roleType;
		  break;
		  case 31 :
		  result=this.clientsCount;
		  break;
		  case 32 :
		  result=this.programesCount;
		  break;
		  case 33 :
		  result=this.groupsCount;
		  break;
		  case 34 :
		  result=this.participantsCount;
		  break;
		  case 35 :
		  result=this.groupName;
		  break;
		  case 36 :
		  result=this.emailChangeDate;
		  break;
		  case 37 :
		  result=this.programmesName;
		  break;
		  case 38 :
		  result=this.isInGroup;
		  break;
		  case 39 :
		  result=this.isDisable;
		  break;
		  case 40 :
		  result=this.neverStarted;
		  break;
		  case 41 :
		  result=this.isFailing;
		  break;
		  case 42 :
		  // Boxes to Double, which matches the Double.class type that getPropertyInfo gives for
		  // index 42.
		  result=this.progress;
		  break;
		  case 43 :
		  result=this.progressState;
		  break;
		  case 44 :
		  result=this.groupId;
		  break;
		  case 45 :
		  result=this.oldUsername;
		  break;
		  case 46 :
		  result=this.oldEmail;
		  break;
		  case 47 :
		  result=this.roleIdCollection;
		  break;
		  case 48 :
		  result=this.roleNameCollection;
		  break;
		  case 49 :
		  result=this.roleId;
		  break;
		  case 50 :
		  result=this.changePasswordByFirst;
		  break;
		  case 51 :
		  result=this.regionId;
		  break;
		  case 52 :
		  result=this.region;
		  break;
		  // Negative indices and indices of 53 or more return null rather than throwing.
		  default : 
		  result=null;
		  }
		  return result;
		  }

	/**
	 * This count must equal the number of cases in getProperty and in getPropertyInfo, which run
	 * from 0 through 52. A serializer walks indices from 0 to this count minus one. So adding a
	 * field means raising this number and adding a case at the same new index in both switches.
	 */
	@Override
	public int getPropertyCount() {
		return 53;
	}
	   /**
	    * Fills the caller's PropertyInfo in place with the wire name and type for one index. These
	    * names are the same strings the constructor looks up, so outgoing elements carry the names
	    * that incoming ones are read by.
	    */
	   @Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		 switch (index)
		  {
		  case 0 :
		  // STRING_CLASS, BOOLEAN_CLASS, INTEGER_CLASS and VECTOR_CLASS are ksoap2 type markers,
		  // read here through the info instance.
		  info.type = info.STRING_CLASS;
		  info.name = "ZoneList";
		  break;
		  case 1 :
		  // VECTOR_CLASS marks the three collection indices, 1, 47 and 48. For these, getProperty
		  // returns the list object itself.
		  info.type = info.VECTOR_CLASS;
		  info.name = "OwnerCollection";
		  break;
		  case 2 :
		  info.type = info.STRING_CLASS;
		  info.name = "Id";
		  break;
		  case 3 :
		  info.type = info.STRING_CLASS;
		  info.name = "Name";
		  break;
		  case 4 :
		  info.type = info.STRING_CLASS;
		  info.name = "Phone";
		  break;
		  case 5 :
		  info.type = info.STRING_CLASS;
		  info.name = "Username";
		  break;
		  case 6 :
		  info.type = info.STRING_CLASS;
		  info.name = "ImageUrl";
		  break;
		  case 7 :
		  info.type = info.BOOLEAN_CLASS;
		  info.name = "IsConfirmed";
		  break;
		  case 8 :
		  info.type = info.STRING_CLASS;
		  info.name = "Password";
		  break;
		  case 9 :
		  info.type = info.STRING_CLASS;
		  info.name = "ConfirmPassword";
		  break;
		  case 10 :
		  info.type = info.STRING_CLASS;
		  info.name = "Email";
		  break;
		  case 11 :
		  info.type = info.STRING_CLASS;
		  info.name = "ConfirmationToken";
		  break;
		  case 12 :
		  info.type = info.STRING_CLASS;
		  info.name = "CreateDate";
		  break;
		  case 13 :
		  info.type = info.STRING_CLASS;
		  info.name = "CreateDateString";
		  break;
		  case 14 :
		  info.type = info.STRING_CLASS;
		  info.name = "PasswordChangedDate";
		  break;
		  case 15 :
		  // INTEGER_CLASS covers all five int fields, at indices 15 and 31 to 34.
		  info.type = info.INTEGER_CLASS;
		  info.name = "PasswordFailuresSinceLastSuccess";
		  break;
		  case 16 :
		  info.type = info.STRING_CLASS;
		  info.name = "LastPasswordFailureDate";
		  break;
		  case 17 :
		  info.type = info.STRING_CLASS;
		  info.name = "PasswordQuestion";
		  break;
		  case 18 :
		  info.type = info.STRING_CLASS;
		  info.name = "PasswordAnswer";
		  break;
		  case 19 :
		  info.type = info.BOOLEAN_CLASS;
		  info.name = "IsLockedOut";
		  break;
		  case 20 :
		  info.type = info.STRING_CLASS;
		  info.name = "LastActivityDate";
		  break;
		  case 21 :
		  info.type = info.STRING_CLASS;
		  info.name = "LastLockoutDate";
		  break; 
		  case 22 :
		  info.type = info.STRING_CLASS;
		  // Must match, letter for letter, the string the constructor reads for
		  // lasPasswordChangedDate.
		  info.name = "LasPasswordChangedDate";  
		  break;
		  case 23 :
		  info.type = info.STRING_CLASS;
		  info.name = "LastLoginDate";
		  break;
		  case 24 :
		  info.type = info.STRING_CLASS;
		  info.name = "LastLoginDateString";
		  break;
		  case 25 :
		  info.type = info.BOOLEAN_CLASS;
		  info.name = "IsApproved";
		  break;
		  case 26 :
		  info.type = info.STRING_CLASS;
		  info.name = "PasswordVerificationToken";
		  break;
		  case 27 :
		  info.type = info.STRING_CLASS;
		  info.name = "PasswordVerificationTokenExpirationDate";
		  break;
		  case 28 :
		  info.type = info.STRING_CLASS;
		  info.name = "ChangeEmailVerificationTokenExpirationDate";
		  break;
		  case 29 :
		  info.type = info.STRING_CLASS;
		  info.name = "RoleName";
		  break;
		  case 30 :
		  info.type = info.STRING_CLASS;
		  info.name = "RoleType";
		  break;
		  case 31 :
		  info.type = info.INTEGER_CLASS;
		  info.name = "ClientsCount";
		  break;
		  case 32 :
		  info.type = info.INTEGER_CLASS;
		  info.name = "ProgramesCount";
		  break;
		  case 33 :
		  info.type = info.INTEGER_CLASS;
		  info.name = "GroupsCount";
		  break;
		  case 34 :
		  info.type = info.INTEGER_CLASS;
		  info.name = "ParticipantsCount";
		  break;
		  case 35 :
		  info.type = info.STRING_CLASS;
		  info.name = "GroupName";
		  break;
		  case 36 :
		  info.type = info.STRING_CLASS;
		  info.name = "EmailChangeDate";
		  break;
		  case 37 :
		  info.type = info.STRING_CLASS;
		  info.name = "ProgrammesName";
		  break;
		  case 38 :
		  info.type = info.STRING_CLASS;
		  // Declared STRING_CLASS to match its String field, even though the name reads like a
		  // flag.
		  info.name = "IsInGroup";
		  break;
		  case 39 :
		  info.type = info.BOOLEAN_CLASS;
		  info.name = "IsDisable";
		  break;
		  case 40 :
		  info.type = info.BOOLEAN_CLASS;
		  info.name = "NeverStarted";
		  break;
		  case 41 :
		  info.type = info.BOOLEAN_CLASS;
		  info.name = "IsFailing";
		  break;
		  case 42 :
		  // Index 42 sets the Double class directly instead of one of the info markers, matching
		  // the boxed Double that getProperty returns.
		  info.type = Double.class;
		  info.name = "Progress";
		  break;
		  case 43 :
		  info.type = info.STRING_CLASS;
		  info.name = "ProgressState";
		  break;
		  case 44 :
		  info.type = info.STRING_CLASS;
		  info.name = "GroupId";
		  break;
		  case 45 :
		  info.type = info.STRING_CLASS;
		  info.name = "OldUsername";
		  break;
		  case 46 :
		  info.type = info.STRING_CLASS;
		  info.name = "OldEmail";
		  break;
		  case 47 :
		  info.type = info.VECTOR_CLASS;
		  info.name = "RoleIdCollection";
		  break;
		  case 48 :
		  info.type = info.VECTOR_CLASS;
		  info.name = "RoleNameCollection";
		  break;
		  case 49 :
		  info.type = info.STRING_CLASS;
		  info.name = "RoleId";
		  break;
		  case 50 :
		  info.type = info.BOOLEAN_CLASS;
		  info.name = "ChangePasswordByFirst";
		  break;
		  case 51 :
		  info.type = info.STRING_CLASS;
		  info.name = "RegionId";
		  break;
		  case 52 :
		  info.type = info.STRING_CLASS;
		  info.name = "Region";
		  break;
		  // For an index outside 0 to 52, info is left exactly as the caller passed it.
		  default:break;
		  }
		
	}
		/**
		 * Any value a deserializer passes in is discarded, so an instance filled through this
		 * method keeps its defaults.
		 */
		@Override
	public void setProperty(int index, Object value) {
		// Values are only read from the SOAP response in the constructor.
	}
	
}
