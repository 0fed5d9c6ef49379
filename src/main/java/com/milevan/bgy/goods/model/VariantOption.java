/*
 * Describes one selectable option of a variant tier, used by Variant.buildOptions to collect
 * distinct options.
 */
package com.milevan.bgy.goods.model;

import android.text.TextUtils;

import java.io.Serializable;

public class VariantOption implements Serializable {

	public int tierIndex;
	public String primaryCode;
	public String secondaryCode;
	public String matchCode;
	public String label;

	public VariantOption() {
	}

	public VariantOption(int tierIndex, String code1, String code2,	String code3, String label) {
		this.tierIndex = tierIndex;
		this.primaryCode = code1;
		this.secondaryCode = code2;
		this.matchCode = code3;
		this.label = label;
	}

	/**
	 * Compares only primaryCode and matchCode, treating null and empty as equal; tierIndex,
	 * secondaryCode and label are ignored. Example: codes p and empty equal codes p and null.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;

		boolean primaryCodeEquals = false;
		VariantOption tag = (VariantOption) obj;
		if (!TextUtils.isEmpty(this.primaryCode)) {
			primaryCodeEquals = this.primaryCode.equals(tag.primaryCode);
		} else {
			primaryCodeEquals = TextUtils.isEmpty(tag.primaryCode);
		}

		if (!TextUtils.isEmpty(this.matchCode)) {
			return primaryCodeEquals
					&& this.matchCode.equals(tag.matchCode);
		} else {
			return primaryCodeEquals && TextUtils.isEmpty(tag.matchCode);
		}
	}
}
