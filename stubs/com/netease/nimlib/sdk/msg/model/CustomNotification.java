/*
 * Keeps a custom notification's session, sender, content, online-only flag and config as plain
 * fields, with P2P and online-only delivery as defaults.
 */
package com.netease.nimlib.sdk.msg.model;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): messages are relayed through the API replacement, see NimRelay. */
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class CustomNotification implements java.io.Serializable {
    private String sessionId, fromAccount, content;
    private SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    private boolean sendToOnlineUserOnly = true;
    private CustomNotificationConfig config;

    public String getSessionId() { return sessionId; }

    public void setSessionId(String sessionId) { this.sessionId = sessionId; }

    public SessionTypeEnum getSessionType() { return sessionType; }

    public void setSessionType(SessionTypeEnum sessionType) { this.sessionType = sessionType; }

    public String getFromAccount() { return fromAccount; }

    public void setFromAccount(String fromAccount) { this.fromAccount = fromAccount; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public boolean isSendToOnlineUserOnly() { return sendToOnlineUserOnly; }

    public void setSendToOnlineUserOnly(boolean sendToOnlineUserOnly) { this.sendToOnlineUserOnly = sendToOnlineUserOnly; }

    public CustomNotificationConfig getConfig() { return config; }

    public void setConfig(CustomNotificationConfig config) { this.config = config; }
}
