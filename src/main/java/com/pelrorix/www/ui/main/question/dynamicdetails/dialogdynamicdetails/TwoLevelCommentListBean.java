/*
 * Holds one page of replies and the rows in it as mutable fields with plain getters and setters;
 * nothing here validates, sorts or copies, so the list passed to setList is the same list that
 * getList returns.
 */
package com.pelrorix.www.ui.main.question.dynamicdetails.dialogdynamicdetails;

import java.util.List;

/**
 * A page of replies to a comment (id = cursor of the next page).
 */
public class TwoLevelCommentListBean {
    /**
     * Boxed, so it reads null until set, which a caller can tell apart from a cursor of 0.
     */
    private Integer id;
    /**
     * May be null if never set; CollectionHelp.isNull treats null and empty the same way.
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

    /**
     * One reply row. Its id is a long, unlike the page's Integer id, so the two need a conversion
     * to be compared.
     */
    public static class ResultBean {
        private long id;
        private Integer userId;
        private String nickname;
        private String headPortrait;
        private int sex;
        private String content;
        /**
         * Boxed and nullable, unlike the primitive sex field, which reads 0 until set.
         */
        private Integer receiverUserId;
        private String receiverNickname;
        /**
         * Kept as text; this class does no date parsing or formatting.
         */
        private String createTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Integer getReceiverUserId() {
            return receiverUserId;
        }

        public void setReceiverUserId(Integer receiverUserId) {
            this.receiverUserId = receiverUserId;
        }

        public String getReceiverNickname() {
            return receiverNickname;
        }

        public void setReceiverNickname(String receiverNickname) {
            this.receiverNickname = receiverNickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
