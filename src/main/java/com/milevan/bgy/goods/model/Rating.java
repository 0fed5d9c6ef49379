/*
 * Builds a review entry from a ProductComment, reading nickname and avatar from its owner and
 * productName from its order item's goods, and averages scores over a list.
 */
package com.milevan.bgy.goods.model;

import com.milevan.bgy.soap.model.ProductComment;

import java.io.Serializable;
import java.util.List;

public class Rating implements Serializable {

	public String comment;
	public String nickname;
	public String avatar;
	public String userId;
	public String productName;
	public String sku;
	public int score;

	public Rating() {
	}

	public Rating(ProductComment item) {
		if (null != item) {
			this.comment = item.commentary;
			if (null != item.owner) {
				this.nickname = item.owner.name;
				this.avatar = item.owner.imageUrl;
			}

			this.userId = item.createTime;
			// productName stays null when either the order item or its goods is missing.
			if (null != item.orderItemDto)
				this.productName = item.orderItemDto.goods == null ? null
						: item.orderItemDto.goods.name;
			this.sku = item.commentary;
			this.score = item.score;
		}
	}

	/**
	 * A null or empty list gives 0; otherwise the float mean, so scores 4, 5 and 3 give 4.0.
	 */
	public static float averageScore(List<Rating> items) {
		if (null == items || items.isEmpty())
			return 0.0F;

		float sum = 0.0F;
		for (Rating rating : items) {
			sum += rating.score;
		}
		return sum / (1.0F * items.size());
	}
}
