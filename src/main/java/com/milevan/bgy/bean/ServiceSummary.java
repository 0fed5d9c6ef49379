/*
 * Flattens a UserInfo into a Serializable summary.
 */
package com.milevan.bgy.bean;

import java.io.Serializable;

import com.milevan.bgy.service.user.UserInfo;

public class ServiceSummary implements Serializable {
	public String code;
	public String address;
	public double latitude;
	public String description;
	public String email;
	public String name;
	public String phone;
	public String zipCode;
	public String website;
	public String hours;
	/**
	 * The login reply's values under the names their readers use.
	 */
	public String userId;
	public String regionId;
	public String userName;
	public double balance;
	public String region;
	public String butlerId;

	public ServiceSummary() {
	}

	/**
	 * Each UserInfo value is written twice: once into the contact-style fields (name gets the id,
	 * phone the regionId, latitude the balance, and so on) and once into the matching fields
	 * below. A null UserInfo leaves every field at its default, as the no-argument constructor
	 * does.
	 */
	public ServiceSummary(UserInfo ui) {
		if (ui != null) {
			this.name = ui.id;
			this.phone = ui.regionId;
			this.email = ui.userName;
			this.website = ui.img;
			this.address = ui.region;
			this.zipCode = ui.email;
			this.latitude = ui.balance;
			this.hours = ui.houseKeeperId;
			this.description = ui.houseKeeper;
			this.userId = ui.id;
			this.regionId = ui.regionId;
			this.userName = ui.userName;
			this.balance = ui.balance;
			this.region = ui.region;
			this.butlerId = ui.houseKeeperId;
		}
	}
}
