/*
 * Stand-in for the QuickSDK framework's user record. The stop-create time comes from the
 * framework's server check, which this stand-in doesn't make, so it stays unset.
 */
package com.quicksdk.entity;

public class UserInfo {
    private String uid, userName, token, stopCreateTime;

    public String getUID() { return uid; }
    public void setUID(String value) { uid = value; }
    public String getUserName() { return userName; }
    public void setUserName(String value) { userName = value; }
    public String getToken() { return token; }
    public void setToken(String value) { token = value; }
    public String getStopCreateTime() { return stopCreateTime; }
}
