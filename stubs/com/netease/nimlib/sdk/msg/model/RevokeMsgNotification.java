package com.netease.nimlib.sdk.msg.model;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): messages are relayed through the API replacement, see NimRelay. */
public class RevokeMsgNotification implements java.io.Serializable {
    private final IMMessage message;
    private final String revokeAccount;

    public RevokeMsgNotification(IMMessage message, String revokeAccount) { this.message = message; this.revokeAccount = revokeAccount; }

    public IMMessage getMessage() { return message; }

    public String getRevokeAccount() { return revokeAccount; }
}
