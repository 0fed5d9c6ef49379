package com.milevan.bgy.goodstype;

/**
 * 接口 - 商品 - 组 
 */
public abstract interface GoodsTypeGroupErrorListener {

	/**
	 * Called on the calling thread for SOAP faults and caught exceptions.
	 */
	public abstract void onError(Exception ex);
}
