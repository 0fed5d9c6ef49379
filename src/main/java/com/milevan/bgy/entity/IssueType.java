/*
 * Five issue categories with codes 0 to 4 in declaration order; fromName maps an exact constant
 * name to its value.
 */
package com.milevan.bgy.entity;

public enum IssueType {
	ProductConsulting(0),
	InventoryDistribution(1),
	PaymentIssue(2),
	InvoicesProtection(3),
	PromotionalGifts(4);
	
	private int code;
	private IssueType(int code) {
		this.code = code;
	}
	
	/**
	 * The comparison is case-sensitive: "PaymentIssue" gives PaymentIssue, "paymentissue" gives
	 * null, and a null name throws NullPointerException.
	 */
	public static IssueType fromName(String name) {
		IssueType issueType = null;
		if(name.equals("ProductConsulting")) 
			issueType = IssueType.ProductConsulting;
		else if(name.equals("InventoryDistribution")) 
			issueType = IssueType.InventoryDistribution;
		else if(name.equals("PaymentIssue")) 
			issueType = IssueType.PaymentIssue;
		else if(name.equals("InvoicesProtection"))
			issueType = IssueType.InvoicesProtection;
		else if(name.equals("PromotionalGifts"))
			issueType = IssueType.PromotionalGifts;
		return issueType;
	}
}
