/*
 * Forwards each message this handler receives to the owning phone activity, which handles it.
 */
package com.milevan.bgy.activity;

import android.os.Message;

import com.milevan.bgy.base.WeakHandler;

public class PhoneActivityHandler<T> extends WeakHandler<T> {
    public PhoneActivityHandler(T instance) {
        super(instance);
    }

    @Override
    protected void onMessage(T instance, Message msg) {
        // The cast means T must be a BasePhoneActivity; any other instance type throws
        // ClassCastException here.
        BasePhoneActivity activity = (BasePhoneActivity) instance;
        activity.handleMessage(activity, msg);
    }
}
