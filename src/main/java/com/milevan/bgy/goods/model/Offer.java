/*
 * Copies an OrderRecord's fields, one each, into a serializable offer, and wraps the record's
 * goods in a Product built by Product's GoodsDto constructor.
 */
package com.milevan.bgy.goods.model;

import com.milevan.bgy.soap.model.OrderRecord;

import java.io.Serializable;

public class Offer implements Serializable {

	public String code;
	public boolean selected;
	public String tag;
	public String spec;
	public double price;
	public double weight;
	public double discount;
	public String name;
	public String note;
	public String unit;
	public String status;
	public int quantity;
	public Product product;

	public Offer() {}
	
	public Offer(OrderRecord item) {
		if (null != item) {
			this.code = item.beginDate;
			this.price = item.count;
			this.name = item.createTime;
			this.unit = item.endDate;
			this.spec = item.id;
			this.selected = item.isRedemption;
			this.note = item.orderId;
			this.discount = item.price;
			this.tag = item.providerServiceId;
			this.quantity = item.status;
			this.status = item.statusString;
			this.weight = item.sum;
			
			// Without goods, product stays null, so readers must check it before use.
			if(item.goods != null){
				this.product = new Product(item.goods);
			}
		}
	}
}
