/*
 * Abstract runnable job whose public fields hold its id, priority, retries, progress and outcome;
 * subclasses supply run.
 */
package com.milevan.bgy.event;

public abstract class Task implements Runnable {

    public int taskId = -1;
    public int priority;
    public int retryCount;
    public TaskListener listener = null;
    public boolean succeeded = false;
    public Object tag = null;
    public Object result = null;
    public int progress = 0;

    public Task(TaskListener listener) {
        this.listener = listener;
    }

    /**
     * Goes to the shared pool, which can drop it without notice.
     */
    public void submit() {
        TaskExecutor.getInstance().submit(this);
    }

}
