/*
 * AsyncTask that runs CollectService.deleteCollects on a background thread, with
 * listener.onLoading before and onFinish after on the UI thread. The result type is Void and
 * runDelete returns null, so onResult is never called and the outcome reaches the listener only
 * through onError.
 */
package com.milevan.bgy.i.collect;

import android.os.AsyncTask;

import java.util.List;

import org.ksoap2.HeaderProperty;

class DeleteCollectTask extends AsyncTask<Void, Void, Void> {
	private final CollectService owner;
	private final String idOwner;
	private final String idGoods;
	private final List headers;

	DeleteCollectTask(CollectService owner, String idOwner, String idGoods,
			List headers) {
		this.owner = owner;
		this.idOwner = idOwner;
		this.idGoods = idGoods;
		this.headers = headers;
	}

	@Override
	protected void onPreExecute() {
		// The listener may be absent; it is only notified when one is set.
		if (owner.listener != null)
			owner.listener.onLoading();
	}

	protected Void runDelete(Void... values) {
		owner.deleteCollects(idOwner, idGoods, (List<HeaderProperty>) headers);
		return null;
	}

	/**
	 * Reads owner.listener at completion, so whichever listener is set at that moment is the one
	 * notified.
	 */
	protected void handleDeleteResult(Void result) {
		if (owner.listener == null)
			return;
		owner.listener.onFinish();
		if (result != null)
			owner.listener.onResult("DeleteCollects", result);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return runDelete(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		handleDeleteResult(result);
	}
}
