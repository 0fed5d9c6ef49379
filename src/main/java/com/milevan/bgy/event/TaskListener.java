/*
 * Callback interface that receives the task once it has completed.
 */
package com.milevan.bgy.event;

public interface TaskListener {

    void onTaskCompleted(Task task);

}
