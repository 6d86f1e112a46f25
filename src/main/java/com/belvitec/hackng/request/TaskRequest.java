/*
 * Holds the two keys sent with a task request. Both fields have only setters, so each stays null
 * until it is set.
 */
package com.belvitec.hackng.request;

/** Body of the task request: which device and which user asks. */
public class TaskRequest {
    private String deviceKey;
    private String userKey;

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
}
