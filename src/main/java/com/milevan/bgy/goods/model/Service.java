/*
 * Maps an OrderInfo into a serializable service record, copying scalar fields one each and
 * converting every OrderRecord into an Offer. The two availability checks combine expressMode,
 * closed and the numeric mode taken from orderStatus. Each check passes only when the flag and the
 * mode agree, so a record can pass neither but never both.
 */
package com.milevan.bgy.goods.model;

import com.milevan.bgy.soap.model.OrderInfo;
import com.milevan.bgy.soap.model.OrderRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Service implements Serializable {

	/**
	 * Mode values the availability checks compare against: 1 for standard and 3 for express.
	 */
	private static final int MODE_NORMAL = 1;
	private static final int MODE_EXPRESS = 3;

	public String code;
	public String name;
	public String label;
	public String summary;
	public String imageUrl;
	public String coverUrl;
	public String shareUrl;
	public boolean expressMode;
	public boolean enabled;
	public boolean closed;
	public boolean hidden;
	public String statusText;
	public int mode;
	public String modeText;
	public String startTime;
	public String endTime;
	public String region;
	public String timeSlot;
	public String notice;
	public String address;
	public String contact;
	public String phone;
	public String email;
	public double distance;
	public boolean verified;
	public boolean featured;
	public List<Offer> options;

	public Service() {}

	public Service(OrderInfo item) {
		if (null != item) {
			this.code = item.address;
			this.name = item.createTime;
			this.label = item.deliveryTime;
			this.summary = item.dimensionalCodeId;
			this.imageUrl = item.dimensionalCodeImg;
			this.coverUrl = item.goodsList;
			this.shareUrl = item.orderId;
			
			this.expressMode = item.delivery;
			this.enabled = item.pay;
			this.closed = item.receipt;
			this.hidden = item.toPay;
			this.statusText = item.number;
			
			this.mode = item.orderStatus;
			this.modeText = item.owner;
			this.startTime = item.ownerId;
			this.endTime = item.paymentAccount;
			this.region = item.paymentType;
			this.timeSlot = item.paymentTypeId;
			
			this.notice = item.providerService;
			this.address = item.remark;
			this.contact = item.serviceProviderId;
			this.phone = item.status;
			this.email = item.statusClass;
			this.distance = item.subTotal;
			
			this.verified = item.child;
			this.featured = item.evaluate;
			
			// When items is null, options stays null rather than becoming an empty list.
			if(item.items != null){
				this.options = new ArrayList<Offer>(item.items.size());
				for (OrderRecord orderRecord : item.items) {
					Offer offer = new Offer(orderRecord);
					this.options.add(offer);
				}
			}
		}
	}

	/**
	 * Needs expressMode on, closed off and mode 3. For example, mode 3 with expressMode off fails
	 * here and also fails isStandardAvailable.
	 */
	public boolean isExpressAvailable() {
		return expressMode && !closed
				&& mode == MODE_EXPRESS;
	}

	/**
	 * Needs expressMode off, closed off and mode 1; any other mode value fails both checks.
	 */
	public boolean isStandardAvailable() {
		return !expressMode && !closed
				&& mode == MODE_NORMAL;
	}
}
