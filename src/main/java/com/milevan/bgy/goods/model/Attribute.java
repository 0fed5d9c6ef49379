/*
 * Copies an Answer's fields, one each, into a serializable attribute record, taking groupName from
 * the answer's owner. A null answer leaves every field null and required false.
 */
package com.milevan.bgy.goods.model;

import com.milevan.bgy.soap.model.Answer;

import java.io.Serializable;

public class Attribute implements Serializable {

	public String code;
	public String label;
	public String valueCode;
	public String valueLabel;
	public String unitCode;
	public String unitLabel;
	public String extraCode;
	public String extraLabel;
	public String groupKey;
	public String groupName;
	public boolean required;

	public Attribute(Answer item) {
		if (null != item) {
			this.code = item.answer;
			this.label = item.answerTime;
			this.valueCode = item.commentary;
			this.valueLabel = item.createTime;
			this.unitCode = item.goodsName;
			this.unitLabel = item.id;
			this.extraCode = item.idGoods;
			this.extraLabel = item.idOwner;
			this.groupKey = item.idServiceProvider;
			// owner may be absent, in which case groupName stays null instead of failing.
			if(null != item.owner){
				this.groupName = item.owner.groupName;
			}
			this.required = item.isAnswer;
		}
	}
}
