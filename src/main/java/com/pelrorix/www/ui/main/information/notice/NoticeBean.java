/*
 * Plain data holder for one notice category row, with getters and setters only.
 */
package com.pelrorix.www.ui.main.information.notice;

/**
 * One notice category (type 1 system, 2 purchase, 3 order) with its latest content, time and unread count.
 */
public class NoticeBean {
    /**
     * Values other than the three described have no category listed in this class.
     */
    private int type;
    private String content;
    /**
     * Defaults to 0 when never set, meaning nothing unread.
     */
    private int notReadCount;
    /**
     * Kept as unparsed text, so its format is whatever the source provides.
     */
    private String updateTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNotReadCount() {
        return notReadCount;
    }

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
