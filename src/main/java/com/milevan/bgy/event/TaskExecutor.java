/*
 * Lazily created shared pool that runs submitted tasks.
 */
package com.milevan.bgy.event;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    private static TaskExecutor instance = null;

    private ThreadPoolExecutor executor = null;

    private TaskExecutor() {
        // Two core threads, up to six in all, and two queue slots. With six tasks running and two
        // waiting, a ninth is discarded without an exception. Extra threads stop after 30 idle
        // seconds.
        executor =
                new ThreadPoolExecutor(2, 6, 30, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(2), new ThreadPoolExecutor.DiscardPolicy());
    }

    public static TaskExecutor getInstance() {
        if (instance == null) instance = new TaskExecutor();
        return instance;
    }

    private void dispatch(Task task) {
        executor.execute(task);
    }

    public void submit(Task task) {
        dispatch(task);
    }

}
