/*
 * Plain data holder for one conversation row, with getters and setters only. The numeric fields
 * default to 0 when never set, so an unset tag reads as not pinned.
 */
package com.pelrorix.www.ui.main.information.message;

/**
 * 会话列表的一行：对方账号、昵称、头像、最后一条消息、时间、未读数和置顶标记（1 置顶，0 普通）
 */
public class SessionListBean {
    private String userid;
    private String nick;
    private String head;
    private String content;
    private long time;
    /**
     * Defaults to 0, meaning nothing unread.
     */
    private int unreadCount;
    /**
     * Stored as a long although only 1 and 0 are described, so any other value matches neither
     * case.
     */
    private long tag;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }
}
