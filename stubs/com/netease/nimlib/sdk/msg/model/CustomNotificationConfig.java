package com.netease.nimlib.sdk.msg.model;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): messages are relayed through the API replacement, see NimRelay. */
public class CustomNotificationConfig implements java.io.Serializable {
    public boolean enablePush = true;
    public boolean enableUnreadCount = true;
}
