/*
 * Runs OrderService.disable on a background thread and brackets it with the service listener's
 * onStart and onFinish, which AsyncTask calls on the UI thread. The listener is dereferenced
 * without a null check, so it must be set before execute is called.
 */
package com.milevan.bgy.entity;

import android.os.AsyncTask;

import java.util.List;

import org.ksoap2.HeaderProperty;

class DisableTask extends AsyncTask<Void, Void, Void> {
    final String orderId;
    final List<HeaderProperty> headers;
    final OrderService service;

    DisableTask(OrderService service, String orderId, List<HeaderProperty> headers) {
        this.service = service;
        this.orderId = orderId;
        this.headers = headers;
    }

    @Override
    protected void onPreExecute() {
        this.service.listener.onStart();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Errors raised inside disable reach listener.onError from this background thread, not the
        // UI thread.
        service.disable(orderId, headers);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        service.listener.onFinish();
        if (result != null)
			service.listener.onResult("Disable", result);
    }
}
