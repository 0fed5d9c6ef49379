/*
 * Handler base that reaches its owner through a weak reference, so pending messages do not keep
 * the owner alive.
 */
package com.milevan.bgy.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {

    protected WeakReference<T> reference;

    public WeakHandler(T activity) {
        reference = new WeakReference<T>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive after the owner has been collected are dropped without calling
        // onMessage.
        if (reference.get() != null)
            onMessage(reference.get(), msg);
    }

    protected abstract void onMessage(T owner, Message msg);

}
