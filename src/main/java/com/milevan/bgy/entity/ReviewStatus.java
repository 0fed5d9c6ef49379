/*
 * Review states Submit, NotPass and Pass with codes 0 to 2; fromName maps an exact, case-sensitive
 * constant name to its value.
 */
package com.milevan.bgy.entity;

public enum ReviewStatus {
	Submit(0),
	NotPass(1),
	Pass(2);
	
	private int code;
	private ReviewStatus(int code) {
		this.code = code;
	}
	
	/**
	 * Any other string returns null, and a null name throws NullPointerException.
	 */
	public static ReviewStatus fromName(String name) {
		ReviewStatus reviewStatus = null;
		if(name.equals("Submit")) 
			reviewStatus = ReviewStatus.Submit;
		else if(name.equals("NotPass")) 
			reviewStatus = ReviewStatus.NotPass;
		else if(name.equals("Pass")) 
			reviewStatus = ReviewStatus.Pass;
		return reviewStatus;
	}
}
