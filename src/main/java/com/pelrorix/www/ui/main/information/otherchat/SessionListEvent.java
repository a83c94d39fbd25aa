/*
 * Event object that carries a single int position. A new instance holds 0 until setPostion is
 * called.
 */
package com.pelrorix.www.ui.main.information.otherchat;

/**
 * 从聊天页返回时通知会话列表刷新，postion 为该会话在列表中的位置。
 */
public class SessionListEvent {
    private int postion;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
