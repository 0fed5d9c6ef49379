/*
 * Callback through which the goods service reports failed calls, including SOAP faults.
 */
package com.milevan.bgy.goods;

/**
 * 接口 - 商品
 */
public abstract interface GoodsErrorListener {

	public abstract void onError(Exception ex);
}
