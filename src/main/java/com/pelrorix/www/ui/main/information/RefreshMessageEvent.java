/*
 * Carries one int that subscribers read through getType to tell which list asked for the refresh.
 */
package com.pelrorix.www.ui.main.information;

/**
 * 刷新消息页（未读数、会话列表）的事件；type 标明由哪个列表发出。
 */
public class RefreshMessageEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
