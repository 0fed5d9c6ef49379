/*
 * Builds a serializable account view from a UserAccount by copying its fields across. thumbnail
 * first passes through ViewUtils.decodeUrl, and a null account leaves every field null.
 */
package com.milevan.bgy.goods.model;

import com.milevan.bgy.soap.model.UserAccount;
import com.milevan.bgy.util.ViewUtils;

import java.io.Serializable;

public class AccountInfo implements Serializable {

	public String key;
	public String title;
	public String picture;
	public String href;
	public String thumbnail;
	public String name;
	public String note;

	public AccountInfo(UserAccount item) {
		if (null != item) {
			this.key = item.id;
			this.title = item.name;
			this.picture = item.phone;
			this.href = item.username;
			this.thumbnail = ViewUtils.decodeUrl(item.imageUrl);
			this.note = item.email;	
		}
	}
}
