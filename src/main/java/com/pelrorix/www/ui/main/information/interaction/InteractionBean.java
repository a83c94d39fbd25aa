/*
 * Plain data holder for one page of interaction notices: a page id plus a list of ResultBean
 * entries. Each entry records a notice's kind, text, time, read flag, user, and the related
 * dynamic and comment ids, and the classes have only getters and setters.
 */
package com.pelrorix.www.ui.main.information.interaction;

import java.util.List;

/**
 * A page of interaction notices (id = cursor of the next page): follows, likes, comments, rewards and evaluations.
 */
public class InteractionBean {
    /**
     * Boxed, so it stays null when never set, unlike the int and long fields below, which default
     * to 0.
     */
    private Integer id;
    /**
     * Null until set, which is distinct from an empty page.
     */
    private List<ResultBean> list;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<ResultBean> getList() {
        return list;
    }

    public void setList(List<ResultBean> list) {
        this.list = list;
    }

    public static class ResultBean {
        /**
         * type is a plain int code; this class declares no constants for its values.
         */
        private int type;
        private String content;
        private String createTime;
        /**
         * False when never set, which reads as unread.
         */
        private boolean readStatus;
        /**
         * Boxed like the page id, so a notice without a user keeps null.
         */
        private Integer userId;
        /**
         * dynamicId and commentId both default to 0 when never set.
         */
        private long dynamicId;
        private long commentId;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isReadStatus() {
            return readStatus;
        }

        public void setReadStatus(boolean readStatus) {
            this.readStatus = readStatus;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public long getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(long dynamicId) {
            this.dynamicId = dynamicId;
        }

        public long getCommentId() {
            return commentId;
        }

        public void setCommentId(long commentId) {
            this.commentId = commentId;
        }
    }
}
