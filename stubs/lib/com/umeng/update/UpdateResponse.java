// Stand-in for the Umeng update SDK's UpdateResponse: what an update check found.
package com.umeng.update;

/**
 * The description of a new version, shown in the app's update dialog.
 */
public class UpdateResponse {
    public String updateLog;
}
