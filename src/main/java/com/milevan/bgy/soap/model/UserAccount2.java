/*
 * Maps one SOAP account record, held in a ksoap2 SoapObject, onto 88 public fields, and hands the
 * same fields back to ksoap2 through the KvmSerializable index protocol. The SoapObject
 * constructor looks up each element by name. It converts primitive text to String, double, int or
 * boolean, and builds nested objects from complex nodes. Any element it does not find keeps its
 * Java default. getPropertyCount, getPropertyInfo and getProperty share one fixed index order from
 * 0 to 87, and each index names one field, its element name and its declared type. setProperty has
 * an empty body, so calls to it leave the instance unchanged.
 */
package com.milevan.bgy.soap.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The class has no logic beyond conversion. Every field is public and mutable. Nothing ties a
 * value field to its matching Specified flag. For Java serialization to succeed, the nested
 * Address, RoomInfo, DocumentDtoList, UserProfile and StringList objects it holds must also be
 * serializable.
 */
public class UserAccount2 implements Serializable, KvmSerializable {

	/**
	 * Nested complex value built from the Address element. It stays null when that element is
	 * absent, when aso is null, or when the instance comes from the no-argument constructor.
	 */
	public Address address;
	public String city;
	public String demand;
	public String habit;
	/**
	 * Nested value built from the HomeRoom node. Like address, it stays null unless that element
	 * is present.
	 */
	public RoomInfo homeRoom;
	public String houseKeeper;
	public String houseKeeperId;
	/**
	 * Built from the Images node. getPropertyInfo reports it with a vector type, while getProperty
	 * hands back this DocumentDtoList object itself.
	 */
	public DocumentDtoList images;
	/**
	 * Parsed as a double from the Money element text. It stays 0.0 when the element is absent, so
	 * 0.0 alone does not show whether the server sent a value.
	 */
	public double money;
	/**
	 * Read from its own MoneySpecified element, not derived from money. The constructor sets the
	 * two independently, so money can be 12.5 while this flag stays false.
	 */
	public boolean moneySpecified;
	public double moneySum;
	public boolean moneySumSpecified;
	public String payPassword;
	/**
	 * Nested profile built from the PersonalInfo node. It is null when that node is missing.
	 */
	public UserProfile personalInfo;
	
	/**
	 * Date-like fields such as this one are plain Strings holding the element text verbatim. No
	 * date parsing or format check happens anywhere in this class.
	 */
	public String changeEmailVerificationTokenExpirationDate;
	public boolean changeEmailVerificationTokenExpirationDateSpecified;
	public boolean changePasswordByFirst;
	public boolean changePasswordByFirstSpecified;
	/**
	 * Filled by Integer.parseInt on primitive text. It stays 0 when ClientsCount is absent, and
	 * clientsCountSpecified is read separately.
	 */
	public int clientsCount;
	public boolean clientsCountSpecified;
	public String confirmPassword;
	public String confirmationToken;
	public String createDate;
	public boolean createDateSpecified;
	/**
	 * A separate String from its own CreateDateString element. Nothing derives it from createDate,
	 * so the two can disagree.
	 */
	public String createDateString;
	public String email;
	public String emailChangeDate;
	public boolean emailChangeDateSpecified;
	public String groupId;
	public String groupName;
	public int groupsCount;
	public boolean groupsCountSpecified;
	public String id;
	public String imageUrl;
	public boolean isApproved;
	public boolean isApprovedSpecified;
	public boolean isConfirmed;
	public boolean isConfirmedSpecified;
	public boolean isDisable;
	public boolean isDisableSpecified;
	public boolean isFailing;
	public boolean isFailingSpecified;
	/**
	 * Unlike the other Is-prefixed members, this one is a String. It is read and reported as text,
	 * so its value is not limited to true or false.
	 */
	public String isInGroup;
	public boolean isLockedOut;
	public boolean isLockedOutSpecified;
	/**
	 * The element name used for lookup and for output is LasPasswordChangedDate, spelled exactly
	 * like the field. A rename must keep both string literals in step.
	 */
	public String lasPasswordChangedDate;
	public boolean lasPasswordChangedDateSpecified;
	public String lastActivityDate;
	public boolean lastActivityDateSpecified;
	public String lastLockoutDate;
	public boolean lastLockoutDateSpecified;
	public String lastLoginDate;
	public boolean lastLoginDateSpecified;
	public String lastLoginDateString;
	public String lastPasswordFailureDate;
	public boolean lastPasswordFailureDateSpecified;
	public String name;
	public boolean neverStarted;
	public boolean neverStartedSpecified;
	public String oldEmail;
	public String oldUsername;
	public int participantsCount;
	public boolean participantsCountSpecified;
	public String password;
	public String passwordAnswer;
	public String passwordChangedDate;
	public boolean passwordChangedDateSpecified;
	/**
	 * Int counter read with Integer.parseInt. It defaults to 0 when its element is missing.
	 */
	public int passwordFailuresSinceLastSuccess;
	public boolean passwordFailuresSinceLastSuccessSpecified;
	public String passwordQuestion;
	public String passwordVerificationToken;
	public String passwordVerificationTokenExpirationDate;
	public boolean passwordVerificationTokenExpirationDateSpecified;
	public String phone;
	public int programesCount;
	public boolean programesCountSpecified;
	public String programmesName;
	/**
	 * Double read the same way as money. The default is 0.0 and progressSpecified is read
	 * separately.
	 */
	public double progress;
	public boolean progressSpecified;
	public String progressState;
	public String region;
	public String regionId;
	public String roleId;
	/**
	 * Built as a StringList from a complex node. It is paired with the single roleId string, and
	 * nothing keeps the two consistent.
	 */
	public StringList roleIdCollection;
	public String roleName;
	public StringList roleNameCollection;
	public String roleType;
	public String username;

	/**
	 * Leaves every field at its Java default: null references, 0 for numbers and false for flags.
	 * Callers then fill the public fields directly.
	 */
	public UserAccount2() {
		super();
	}

	/**
	 * Reads each known element from aso by its exact name, so element order in the response has no
	 * effect. Elements not listed here are never read. A null aso skips every block and yields the
	 * same all-default object as the no-argument constructor.
	 */
	public UserAccount2(SoapObject aso) {
		super();
		if (aso != null) {
			// Each hasProperty guard leaves the field at its default when the element is missing,
			// instead of reading a value that is not there.
			if (aso.hasProperty("Address")) {
				// The value is cast straight to SoapObject, so Address must arrive as a complex
				// node. A primitive value makes the cast throw ClassCastException and aborts the
				// constructor. A null value passes the cast and goes on to the Address
				// constructor.
				SoapObject soap = (SoapObject) aso.getProperty("Address");
				address = new Address(soap);
			}
			if (aso.hasProperty("City")) {
				Object obj = aso.getProperty("City");
				// getClass().equals matches SoapPrimitive exactly, not its subclasses. toString
				// then gives the element text: text abc becomes city abc. A plain String is taken
				// as is. Any other type, or null, leaves city null.
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					city = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					city = (java.lang.String) obj;
				}
			}
			// Same text pattern as City. Every String field below follows it, with a non-text
			// value leaving the field null.
			if (aso.hasProperty("Demand")) {
				Object obj = aso.getProperty("Demand");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					demand = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					demand = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("Habit")) {
				Object obj = aso.getProperty("Habit");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					habit = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					habit = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("HomeRoom")) {
				// Same complex-node requirement as Address. A primitive HomeRoom value throws
				// ClassCastException here.
				SoapObject soap = (SoapObject) aso.getProperty("HomeRoom");
				homeRoom = new RoomInfo(soap);
			}
			if (aso.hasProperty("HouseKeeper")) {
				Object obj = aso.getProperty("HouseKeeper");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					houseKeeper = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					houseKeeper = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("HouseKeeperId")) {
				Object obj = aso.getProperty("HouseKeeperId");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					houseKeeperId = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					houseKeeperId = (java.lang.String) obj;
				}
			}
			// Images is built from its node as a DocumentDtoList. The cast has the same
			// requirement that the element be a complex node.
			if (aso.hasProperty("Images")) {
				SoapObject soap = (SoapObject) aso.getProperty("Images");
				images = new DocumentDtoList(soap);
			}
			if (aso.hasProperty("Money")) {
				Object obj = aso.getProperty("Money");
				// Double.parseDouble turns text 12.5 into 12.5 and 1e3 into 1000.0. Non-numeric or
				// empty text throws NumberFormatException, which escapes the constructor, so no
				// object is returned.
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					money = Double.parseDouble(j.toString());
				} else if (obj != null && obj instanceof Number){
					// This branch unboxes through a Double cast. A Double value such as 3.0 is
					// stored as 3.0, but any other Number type throws ClassCastException at the
					// cast.
					money = (Double) obj;
				}
			}
			if (aso.hasProperty("MoneySpecified")) {
				Object obj = aso.getProperty("MoneySpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					// Boolean.parseBoolean returns true only for the text true in any letter case.
					// True gives true, while 1, yes or empty text give false. It never throws, so
					// a malformed flag silently becomes false.
					moneySpecified = Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					// A Boolean value is unboxed directly. Any other type leaves moneySpecified at
					// its current value.
					moneySpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("MoneySum")) {
				Object obj = aso.getProperty("MoneySum");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					// Same parsing as Money: text 250 gives 250.0, and bad text throws
					// NumberFormatException out of the constructor.
					moneySum = Double.parseDouble(j.toString());
				}else if (obj != null && obj instanceof Number){
					moneySum = (Double) obj;
				}
			}
			if (aso.hasProperty("MoneySumSpecified")) {
				Object obj = aso.getProperty("MoneySumSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					moneySumSpecified =Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					moneySumSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("PayPassword")) {
				Object obj = aso.getProperty("PayPassword");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					payPassword = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					payPassword = (java.lang.String) obj;
				}
			}
			
			if (aso.hasProperty("PersonalInfo")) {
				// The PersonalInfo node must be a SoapObject for this cast. Its contents are
				// handed whole to the UserProfile constructor.
				SoapObject soap = (SoapObject) aso.getProperty("PersonalInfo");
				personalInfo = new UserProfile(soap);
			}
			
			if (aso.hasProperty("ChangeEmailVerificationTokenExpirationDate")) {
				Object obj = aso.getProperty("ChangeEmailVerificationTokenExpirationDate");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					// The expiration date is stored as raw element text, so a malformed date is
					// not detected here.
					changeEmailVerificationTokenExpirationDate = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					changeEmailVerificationTokenExpirationDate = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("ChangeEmailVerificationTokenExpirationDateSpecified")) {
				Object obj = aso.getProperty("ChangeEmailVerificationTokenExpirationDateSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					// Same parseBoolean rule as MoneySpecified: only true in any case gives true.
					// Every Specified flag below is read this way.
					changeEmailVerificationTokenExpirationDateSpecified =Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof Boolean){
					changeEmailVerificationTokenExpirationDateSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("ChangePasswordByFirst")) {
				Object obj = aso.getProperty("ChangePasswordByFirst");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					// A value flag, not a Specified flag. It is still parsed by the same true-only
					// rule, so text such as 1 reads as false.
					changePasswordByFirst = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof Boolean){
					changePasswordByFirst = (Boolean) obj;
				}
			}
			if (aso.hasProperty("ChangePasswordByFirstSpecified")) {
				Object obj = aso.getProperty("ChangePasswordByFirstSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					changePasswordByFirstSpecified = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof Boolean){
					changePasswordByFirstSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("ClientsCount")) {
				Object obj = aso.getProperty("ClientsCount");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					// Integer.parseInt accepts an optional sign and decimal digits within int
					// range. Text 42 gives 42, while 42.0, empty text or 3000000000 throw
					// NumberFormatException.
					clientsCount = Integer.parseInt(j.toString());
				} else if (obj != null && obj instanceof Number){
					// A non-primitive value must be an Integer for this unboxing cast. Other
					// Number types throw ClassCastException.
					clientsCount = (Integer) obj;
				}
			}
			if (aso.hasProperty("ClientsCountSpecified")) {
				Object obj = aso.getProperty("ClientsCountSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					clientsCountSpecified = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof Boolean){
					clientsCountSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("ConfirmPassword")) {
				Object obj = aso.getProperty("ConfirmPassword");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					confirmPassword = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					confirmPassword = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("ConfirmationToken")) {
				Object obj = aso.getProperty("ConfirmationToken");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					confirmationToken = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					confirmationToken = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("CreateDate")) {
				Object obj = aso.getProperty("CreateDate");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					// CreateDate text is copied verbatim. The parallel CreateDateString element is
					// read on its own further down.
					createDate = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					createDate = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("CreateDateSpecified")) {
				Object obj = aso.getProperty("CreateDateSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					createDateSpecified = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof Boolean){
					createDateSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("CreateDateString")) {
				Object obj = aso.getProperty("CreateDateString");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					createDateString = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					createDateString = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("Email")) {
				Object obj = aso.getProperty("Email");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					email = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					email = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("EmailChangeDate")) {
				Object obj = aso.getProperty("EmailChangeDate");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					emailChangeDate = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					emailChangeDate = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("EmailChangeDateSpecified")) {
				Object obj = aso.getProperty("EmailChangeDateSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					emailChangeDateSpecified = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof Boolean){
					emailChangeDateSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("GroupId")) {
				Object obj = aso.getProperty("GroupId");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					groupId = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					groupId = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("GroupName")) {
				Object obj = aso.getProperty("GroupName");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					groupName = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					groupName = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("GroupsCount")) {
				Object obj = aso.getProperty("GroupsCount");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					// Same int parsing as ClientsCount. Text 7 gives groupsCount 7.
					groupsCount = Integer.parseInt(j.toString());
				} else if (obj != null && obj instanceof Number){
					groupsCount = (Integer) obj;
				}
			}
			if (aso.hasProperty("GroupsCountSpecified")) {
				Object obj = aso.getProperty("GroupsCountSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					groupsCountSpecified = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof Boolean){
					groupsCountSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("Id")) {
				Object obj = aso.getProperty("Id");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					id = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					id = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("ImageUrl")) {
				Object obj = aso.getProperty("ImageUrl");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					imageUrl = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					imageUrl = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("IsApproved")) {
				Object obj = aso.getProperty("IsApproved");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					// Read as a value flag, with IsApprovedSpecified read separately. Both default
					// to false when their elements are absent.
					isApproved = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof Boolean){
					isApproved = (Boolean) obj;
				}
			}
			if (aso.hasProperty("IsApprovedSpecified")) {
				Object obj = aso.getProperty("IsApprovedSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					isApprovedSpecified = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof Boolean){
					isApprovedSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("IsConfirmed")) {
				Object obj = aso.getProperty("IsConfirmed");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					isConfirmed = Boolean.parseBoolean(j.toString());
				}
				else if (obj != null && obj instanceof Boolean){
					isConfirmed = (Boolean) obj;
				}
			}
			if (aso.hasProperty("IsConfirmedSpecified")) {
				Object obj = aso.getProperty("IsConfirmedSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					isConfirmedSpecified =Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					isConfirmedSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("IsDisable")) {
				Object obj = aso.getProperty("IsDisable");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					isDisable = Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					isDisable = (Boolean) obj;
				}
			}
			if (aso.hasProperty("IsDisableSpecified")) {
				Object obj = aso.getProperty("IsDisableSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					isDisableSpecified = Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					isDisableSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("IsFailing")) {
				Object obj = aso.getProperty("IsFailing");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					isFailing = Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					isFailing = (Boolean) obj;
				}
			}
			if (aso.hasProperty("IsFailingSpecified")) {
				Object obj = aso.getProperty("IsFailingSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					isFailingSpecified =Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					isFailingSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("IsInGroup")) {
				Object obj = aso.getProperty("IsInGroup");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					// IsInGroup stays text: element text true is stored as the string true, not as
					// a boolean.
					isInGroup = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					isInGroup = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("IsLockedOut")) {
				Object obj = aso.getProperty("IsLockedOut");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					isLockedOut =Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					isLockedOut = (Boolean) obj;
				}
			}
			if (aso.hasProperty("IsLockedOutSpecified")) {
				Object obj = aso.getProperty("IsLockedOutSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					isLockedOutSpecified = Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					isLockedOutSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("LasPasswordChangedDate")) {
				Object obj = aso.getProperty("LasPasswordChangedDate");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					// The lookup uses the LasPasswordChangedDate element name, the same literal
					// getPropertyInfo reports at index 45.
					lasPasswordChangedDate = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					lasPasswordChangedDate = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("LasPasswordChangedDateSpecified")) {
				Object obj = aso.getProperty("LasPasswordChangedDateSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					lasPasswordChangedDateSpecified =Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					lasPasswordChangedDateSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("LastActivityDate")) {
				Object obj = aso.getProperty("LastActivityDate");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					lastActivityDate = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					lastActivityDate = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("LastActivityDateSpecified")) {
				Object obj = aso.getProperty("LastActivityDateSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					lastActivityDateSpecified =Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					lastActivityDateSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("LastLockoutDate")) {
				Object obj = aso.getProperty("LastLockoutDate");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					lastLockoutDate = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					lastLockoutDate = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("LastLockoutDateSpecified")) {
				Object obj = aso.getProperty("LastLockoutDateSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					lastLockoutDateSpecified =Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					lastLockoutDateSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("LastLoginDate")) {
				Object obj = aso.getProperty("LastLoginDate");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					lastLoginDate = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					lastLoginDate = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("LastLoginDateSpecified")) {
				Object obj = aso.getProperty("LastLoginDateSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					lastLoginDateSpecified =Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					lastLoginDateSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("LastLoginDateString")) {
				Object obj = aso.getProperty("LastLoginDateString");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					lastLoginDateString = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					lastLoginDateString = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("LastPasswordFailureDate")) {
				Object obj = aso.getProperty("LastPasswordFailureDate");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					lastPasswordFailureDate = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					lastPasswordFailureDate = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("LastPasswordFailureDateSpecified")) {
				Object obj = aso.getProperty("LastPasswordFailureDateSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					lastPasswordFailureDateSpecified =Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					lastPasswordFailureDateSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("Name")) {
				Object obj = aso.getProperty("Name");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					name = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					name = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("NeverStarted")) {
				Object obj = aso.getProperty("NeverStarted");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					// Value flag parsed by the true-only rule. An absent NeverStarted element
					// leaves it false.
					neverStarted = Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					neverStarted = (Boolean) obj;
				}
			}
			if (aso.hasProperty("NeverStartedSpecified")) {
				Object obj = aso.getProperty("NeverStartedSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					neverStartedSpecified = Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					neverStartedSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("OldEmail")) {
				Object obj = aso.getProperty("OldEmail");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					oldEmail = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					oldEmail = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("OldUsername")) {
				Object obj = aso.getProperty("OldUsername");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					oldUsername = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					oldUsername = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("ParticipantsCount")) {
				Object obj = aso.getProperty("ParticipantsCount");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					// Int parsing as for ClientsCount. Text -1 gives -1, since a sign is accepted.
					participantsCount = Integer.parseInt(j.toString());
				} else if (obj != null && obj instanceof Number){
					participantsCount = (Integer) obj;
				}
			}
			if (aso.hasProperty("ParticipantsCountSpecified")) {
				Object obj = aso.getProperty("ParticipantsCountSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					participantsCountSpecified = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof Boolean){
					participantsCountSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("Password")) {
				Object obj = aso.getProperty("Password");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					password = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					password = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("PasswordAnswer")) {
				Object obj = aso.getProperty("PasswordAnswer");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					passwordAnswer = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					passwordAnswer = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("PasswordChangedDate")) {
				Object obj = aso.getProperty("PasswordChangedDate");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					passwordChangedDate = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					passwordChangedDate = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("PasswordChangedDateSpecified")) {
				Object obj = aso.getProperty("PasswordChangedDateSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					passwordChangedDateSpecified =Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					passwordChangedDateSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("PasswordFailuresSinceLastSuccess")) {
				Object obj = aso.getProperty("PasswordFailuresSinceLastSuccess");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					// A decimal digit string is required. Text 5 gives 5, while empty text throws
					// NumberFormatException.
					passwordFailuresSinceLastSuccess = Integer.parseInt(j.toString());
				} else if (obj != null && obj instanceof Number){
					passwordFailuresSinceLastSuccess = (Integer) obj;
				}
			}
			if (aso.hasProperty("PasswordFailuresSinceLastSuccessSpecified")) {
				Object obj = aso.getProperty("PasswordFailuresSinceLastSuccessSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					passwordFailuresSinceLastSuccessSpecified = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof Boolean){
					passwordFailuresSinceLastSuccessSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("PasswordQuestion")) {
				Object obj = aso.getProperty("PasswordQuestion");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					passwordQuestion = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					passwordQuestion = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("PasswordVerificationToken")) {
				Object obj = aso.getProperty("PasswordVerificationToken");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					passwordVerificationToken = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					passwordVerificationToken = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("PasswordVerificationTokenExpirationDate")) {
				Object obj = aso.getProperty("PasswordVerificationTokenExpirationDate");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					passwordVerificationTokenExpirationDate = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					passwordVerificationTokenExpirationDate = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("PasswordVerificationTokenExpirationDateSpecified")) {
				Object obj = aso.getProperty("PasswordVerificationTokenExpirationDateSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					passwordVerificationTokenExpirationDateSpecified =Boolean.parseBoolean(j.toString());
				}else if (obj != null && obj instanceof Boolean){
					passwordVerificationTokenExpirationDateSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("Phone")) {
				Object obj = aso.getProperty("Phone");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					phone = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					phone = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("ProgramesCount")) {
				Object obj = aso.getProperty("ProgramesCount");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					// Same Integer.parseInt rule. The counter defaults to 0 when ProgramesCount is
					// missing.
					programesCount = Integer.parseInt(j.toString());
				} else if (obj != null && obj instanceof Number){
					programesCount = (Integer) obj;
				}
			}
			if (aso.hasProperty("ProgramesCountSpecified")) {
				Object obj = aso.getProperty("ProgramesCountSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					programesCountSpecified = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof Boolean){
					programesCountSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("ProgrammesName")) {
				Object obj = aso.getProperty("ProgrammesName");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					programmesName = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					programmesName = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("Progress")) {
				Object obj = aso.getProperty("Progress");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					// Same double parsing as Money. Text 0.75 gives 0.75, and text with a comma
					// decimal separator such as 0,75 throws NumberFormatException.
					progress = Double.parseDouble(j.toString());
				}else if (obj != null && obj instanceof Number){
					// As with Money, only a Double passes this cast.
					progress = (Double) obj;
				}
			}
			if (aso.hasProperty("ProgressSpecified")) {
				Object obj = aso.getProperty("ProgressSpecified");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					progressSpecified = Boolean.parseBoolean(j.toString());
				} else if (obj != null && obj instanceof Boolean){
					progressSpecified = (Boolean) obj;
				}
			}
			if (aso.hasProperty("ProgressState")) {
				Object obj = aso.getProperty("ProgressState");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					progressState = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					progressState = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("Region")) {
				Object obj = aso.getProperty("Region");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					region = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					region = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("RegionId")) {
				Object obj = aso.getProperty("RegionId");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					regionId = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					regionId = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("RoleId")) {
				Object obj = aso.getProperty("RoleId");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					roleId = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					roleId = (java.lang.String) obj;
				}
			}
			// RoleIdCollection and RoleNameCollection are both built as StringList from their
			// own nodes. Each needs a complex node for the cast to succeed.
			if (aso.hasProperty("RoleIdCollection")) {
				SoapObject soap = (SoapObject) aso.getProperty("RoleIdCollection");
				roleIdCollection = new StringList(soap);
			}
			// RoleName is read from its own element, separate from RoleNameCollection. Nothing
			// here keeps the single name and the collection consistent.
			if (aso.hasProperty("RoleName")) {
				Object obj = aso.getProperty("RoleName");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					roleName = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					roleName = (java.lang.String) obj;
				}
			}
			if (aso.hasProperty("RoleNameCollection")) {
				// The node is handed whole to StringList, and a non-complex value fails the cast
				// before that constructor runs.
				SoapObject soap = (SoapObject) aso.getProperty("RoleNameCollection");
				roleNameCollection = new StringList(soap);
			}
			if (aso.hasProperty("RoleType")) {
				Object obj = aso.getProperty("RoleType");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					roleType = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					roleType = (java.lang.String) obj;
				}
			}
			// Each block assigns only its own field, so reordering these blocks would not change
			// the result.
			if (aso.hasProperty("Username")) {
				Object obj = aso.getProperty("Username");
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j =(SoapPrimitive) obj;
					username = j.toString();
				} else if (obj != null && obj instanceof java.lang.String){
					username = (java.lang.String) obj;
				}
			}
		}
	}

	/**
	 * Returns the field held at an index. The order must match getPropertyInfo, because the value
	 * at index i is paired with the name and type reported for i. For example, index 8 returns
	 * money, reported as Money with type Double.class.
	 */
	@Override
	public Object getProperty(int arg0) {
		// Primitive fields are autoboxed on return: int fields become Integer, double fields
		// Double and boolean fields Boolean.
		switch (arg0) {
		case 0:
			return address;
		case 1:
			return city;
		case 2:
			return demand;
		case 3:
			return habit;
		case 4:
			return homeRoom;
		case 5:
			return houseKeeper;
		case 6:
			return houseKeeperId;
		case 7:
			return images;
		case 8:
			// money comes back as a boxed Double, matching the Double.class type getPropertyInfo
			// declares for index 8.
			return money;
		case 9:
			return moneySpecified;
		case 10:
			return moneySum;
		case 11:
			return moneySumSpecified;
		case 12:
			return payPassword;
		case 13:
			return personalInfo;
		case 14:
			return changeEmailVerificationTokenExpirationDate;
		case 15:
			return changeEmailVerificationTokenExpirationDateSpecified;
		case 16:
			return changePasswordByFirst;
		case 17:
			return changePasswordByFirstSpecified;
		case 18:
			return clientsCount;
		case 19:
			return clientsCountSpecified;
		case 20:
			return confirmPassword;
		case 21:
			return confirmationToken;
		case 22:
			return createDate;
		case 23:
			return createDateSpecified;
		case 24:
			return createDateString;
		case 25:
			return email;
		case 26:
			return emailChangeDate;
		case 27:
			return emailChangeDateSpecified;
		case 28:
			return groupId;
		case 29:
			return groupName;
		case 30:
			return groupsCount;
		case 31:
			return groupsCountSpecified;
		case 32:
			return id;
		case 33:
			return imageUrl;
		case 34:
			return isApproved;
		case 35:
			return isApprovedSpecified;
		case 36:
			return isConfirmed;
		case 37:
			return isConfirmedSpecified;
		case 38:
			return isDisable;
		case 39:
			return isDisableSpecified;
		case 40:
			return isFailing;
		case 41:
			return isFailingSpecified;
		case 42:
			return isInGroup;
		case 43:
			return isLockedOut;
		case 44:
			return isLockedOutSpecified;
		case 45:
			return lasPasswordChangedDate;
		case 46:
			return lasPasswordChangedDateSpecified;
		case 47:
			return lastActivityDate;
		case 48:
			return lastActivityDateSpecified;
		case 49:
			return lastLockoutDate;
		case 50:
			return lastLockoutDateSpecified;
		case 51:
			return lastLoginDate;
		case 52:
			return lastLoginDateSpecified;
		case 53:
			return lastLoginDateString;
		case 54:
			return lastPasswordFailureDate;
		case 55:
			return lastPasswordFailureDateSpecified;
		case 56:
			return name;
		case 57:
			return neverStarted;
		case 58:
			return neverStartedSpecified;
		case 59:
			return oldEmail;
		case 60:
			return oldUsername;
		case 61:
			return participantsCount;
		case 62:
			return participantsCountSpecified;
		case 63:
			return password;
		case 64:
			return passwordAnswer;
		case 65:
			return passwordChangedDate;
		case 66:
			return passwordChangedDateSpecified;
		case 67:
			return passwordFailuresSinceLastSuccess;
		case 68:
			return passwordFailuresSinceLastSuccessSpecified;
		case 69:
			return passwordQuestion;
		case 70:
			return passwordVerificationToken;
		case 71:
			return passwordVerificationTokenExpirationDate;
		case 72:
			return passwordVerificationTokenExpirationDateSpecified;
		case 73:
			return phone;
		case 74:
			return programesCount;
		case 75:
			return programesCountSpecified;
		case 76:
			return programmesName;
		case 77:
			return progress;
		case 78:
			return progressSpecified;
		case 79:
			return progressState;
		case 80:
			return region;
		case 81:
			return regionId;
		case 82:
			return roleId;
		case 83:
			return roleIdCollection;
		case 84:
			return roleName;
		case 85:
			return roleNameCollection;
		case 86:
			return roleType;
		case 87:
			return username;
		// Any index outside 0 to 87, including a negative one, returns null instead of throwing.
		default:
			return null;
		}
	}

	/**
	 * The value 88 equals the number of cases in both switches. Adding or removing a field means
	 * changing this count and both switches together, keeping indexes contiguous.
	 */
	@Override
	public int getPropertyCount() {
		
		return 88;
	}

	/**
	 * Fills arg2 with the element name and type for the same index getProperty uses, and ignores
	 * arg1. The names repeat the ones the constructor looks up, so an instance written out uses
	 * the same element names it was read from.
	 */
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		switch (arg0) {
		case 0:
			// Complex members are declared with their own model class: Address here, RoomInfo at
			// index 4 and UserProfile at index 13.
			arg2.type = Address.class;
			arg2.name = "Address";
			break;
		case 1:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "City";
			break;
		case 2:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "Demand";
			break;
		case 3:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "Habit";
			break;
		case 4:
			arg2.type = RoomInfo.class;
			arg2.name = "HomeRoom";
			break;
		case 5:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "HouseKeeper";
			break;
		case 6:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "HouseKeeperId";
			break;
		case 7:
			// Images is declared with PropertyInfo.VECTOR_CLASS, and so are RoleIdCollection at
			// index 83 and RoleNameCollection at index 85.
			arg2.type = PropertyInfo.VECTOR_CLASS;
			arg2.name = "Images";
			break;
		case 8:
			// Money and Progress are declared with Double.class directly, unlike the PropertyInfo
			// constants used for the string, integer and boolean members.
			arg2.type = Double.class;
			arg2.name = "Money";
			break;
		case 9:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "MoneySpecified";
			break;
		case 10:
			arg2.type = Double.class;
			arg2.name = "MoneySum";
			break;
		case 11:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "MoneySumSpecified";
			break;
		case 12:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "PayPassword";
			break;
		case 13:
			arg2.type = UserProfile.class;
			arg2.name = "PersonalInfo";
			break;
		case 14:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "ChangeEmailVerificationTokenExpirationDate";
			break;
		case 15:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "ChangeEmailVerificationTokenExpirationDateSpecified";
			break;
		case 16:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "ChangePasswordByFirst";
			break;
		case 17:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "ChangePasswordByFirstSpecified";
			break;
		case 18:
			// Every count member is declared with INTEGER_CLASS, matching the Integer that
			// getProperty boxes from the int field.
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "ClientsCount";
			break;
		case 19:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "ClientsCountSpecified";
			break;
		case 20:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "ConfirmPassword";
			break;
		case 21:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "ConfirmationToken";
			break;
		case 22:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "CreateDate";
			break;
		case 23:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "CreateDateSpecified";
			break;
		case 24:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "CreateDateString";
			break;
		case 25:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "Email";
			break;
		case 26:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "EmailChangeDate";
			break;
		case 27:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "EmailChangeDateSpecified";
			break;
		case 28:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "GroupId";
			break;
		case 29:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "GroupName";
			break;
		case 30:
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "GroupsCount";
			break;
		case 31:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "GroupsCountSpecified";
			break;
		case 32:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "Id";
			break;
		case 33:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "ImageUrl";
			break;
		case 34:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "IsApproved";
			break;
		case 35:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "IsApprovedSpecified";
			break;
		case 36:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "IsConfirmed";
			break;
		case 37:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "IsConfirmedSpecified";
			break;
		case 38:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "IsDisable";
			break;
		case 39:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "IsDisableSpecified";
			break;
		case 40:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "IsFailing";
			break;
		case 41:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "IsFailingSpecified";
			break;
		case 42:
			// Declared as a string, consistent with the String field and the text reading in the
			// constructor.
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "IsInGroup";
			break;
		case 43:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "IsLockedOut";
			break;
		case 44:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "IsLockedOutSpecified";
			break;
		case 45:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "LasPasswordChangedDate";
			break;
		case 46:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "LasPasswordChangedDateSpecified";
			break;
		case 47:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "LastActivityDate";
			break;
		case 48:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "LastActivityDateSpecified";
			break;
		case 49:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "LastLockoutDate";
			break;
		case 50:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "LastLockoutDateSpecified";
			break;
		case 51:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "LastLoginDate";
			break;
		case 52:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "LastLoginDateSpecified";
			break;
		case 53:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "LastLoginDateString";
			break;
		case 54:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "LastPasswordFailureDate";
			break;
		case 55:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "LastPasswordFailureDateSpecified";
			break;
		case 56:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "Name";
			break;
		case 57:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "NeverStarted";
			break;
		case 58:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "NeverStartedSpecified";
			break;
		case 59:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "OldEmail";
			break;
		case 60:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "OldUsername";
			break;
		case 61:
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "ParticipantsCount";
			break;
		case 62:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "ParticipantsCountSpecified";
			break;
		case 63:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "Password";
			break;
		case 64:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "PasswordAnswer";
			break;
		case 65:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "PasswordChangedDate";
			break;
		case 66:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "PasswordChangedDateSpecified";
			break;
		case 67:
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "PasswordFailuresSinceLastSuccess";
			break;
		case 68:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "PasswordFailuresSinceLastSuccessSpecified";
			break;
		case 69:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "PasswordQuestion";
			break;
		case 70:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "PasswordVerificationToken";
			break;
		case 71:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "PasswordVerificationTokenExpirationDate";
			break;
		case 72:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "PasswordVerificationTokenExpirationDateSpecified";
			break;
		case 73:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "Phone";
			break;
		case 74:
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "ProgramesCount";
			break;
		case 75:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "ProgramesCountSpecified";
			break;
		case 76:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "ProgrammesName";
			break;
		case 77:
			arg2.type = Double.class;
			arg2.name = "Progress";
			break;
		case 78:
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "ProgressSpecified";
			break;
		case 79:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "ProgressState";
			break;
		case 80:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "Region";
			break;
		case 81:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "RegionId";
			break;
		case 82:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "RoleId";
			break;
		case 83:
			arg2.type = PropertyInfo.VECTOR_CLASS;
			arg2.name = "RoleIdCollection";
			break;
		case 84:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "RoleName";
			break;
		case 85:
			arg2.type = PropertyInfo.VECTOR_CLASS;
			arg2.name = "RoleNameCollection";
			break;
		case 86:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "RoleType";
			break;
		case 87:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "Username";
			// Last declared index. An index with no case leaves arg2 untouched, so it keeps
			// whatever name and type it held before the call.
			break;
		}
	}

	/**
	 * Both arguments are ignored. Values reach an instance only through the SoapObject constructor
	 * or by assigning the public fields.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
