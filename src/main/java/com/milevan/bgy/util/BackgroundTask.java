package com.milevan.bgy.util;

import android.os.Handler;

/**
 * Runs {@link #doInBackground(Object...)} on a new worker thread; the other
 * callbacks are delivered through a handler on the thread that created the task.
 */

public abstract class BackgroundTask{
	
	private boolean cancelled = false;
	/**
	 * The handler binds to the creating thread's Looper, so a task must be built on a thread that
	 * has one.
	 */
	Handler handler = new TaskHandler(this);
	Object[] params;
 
    
    protected abstract Object doInBackground(Object... params);

    protected void onProgressUpdate(int progress) {}

    protected void onPreExecute() {}
    
    protected void onCancelled(){}
    protected void onPostExecute(Object result) {}


    /**
     * The running doInBackground is not interrupted. Its result is dropped only if the flag is
     * seen before posting, and onCancelled is posted either way.
     */
    public final void cancel() {
    	cancelled = true;
    	handler.obtainMessage(88).sendToTarget() ;
    	
    }

    public final void execute(Object... params) {
    	// Resetting the flag lets a cancelled task be executed again.
    	cancelled = false;
        this.params = params;
        handler.obtainMessage(10).sendToTarget() ;
    }

    public final boolean isCancelled(){
    	return cancelled;
    }
    
    public final Object[] getParams() {
        return params;
    }
    
}
