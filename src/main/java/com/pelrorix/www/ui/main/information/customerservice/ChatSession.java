/*
 * Holds the identity of one conversation. ChatMsgHandler reads sessionId and sessionType to
 * address each message it builds. All three fields stay null until their setters run.
 */
package com.pelrorix.www.ui.main.information.customerservice;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 一个聊天会话：会话 id、聊天对象账号和会话类型
 */
public class ChatSession {
    private String sessionId;
    private String chatAccount;
    private SessionTypeEnum sessionType;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getChatAccount() {
        return chatAccount;
    }

    public void setChatAccount(String chatAccount) {
        this.chatAccount = chatAccount;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }
}
