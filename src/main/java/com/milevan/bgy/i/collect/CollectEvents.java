/*
 * Lifecycle callbacks that CollectService and DeleteCollectTask invoke around collect requests.
 */
package com.milevan.bgy.i.collect;

public interface CollectEvents {
	public void onLoading();

	public void onError(Exception ex);

	public void onResult(String methodName, Object result);

	public void onFinish();
}
