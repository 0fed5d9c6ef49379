/*
 * Forwards each message this handler receives to the owning sliding-fragment activity, so that
 * activity handles the message itself.
 */
package com.milevan.bgy.activity;

import android.os.Message;

import com.milevan.bgy.base.WeakHandler;

class BaseSlidingFragmentHandler<T> extends WeakHandler<T> {
    public BaseSlidingFragmentHandler(T instance) {
        super(instance);
    }

    @Override
    protected void onMessage(T instance, Message msg) {
        // The cast means T must be a BaseSlidingFragmentActivity; any other instance type throws
        // ClassCastException here.
        BaseSlidingFragmentActivity activity = (BaseSlidingFragmentActivity) instance;
        activity.handleMessage(activity, msg);
    }
}
