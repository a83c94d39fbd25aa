/*
 * Mutable holder for one page of visitor entries plus the cursor for the next request. The outer
 * class carries the Integer cursor and the list. Each ResultBean is one visitor with a user id, a
 * nickname, a head portrait, a create time string and a read flag. No field is validated.
 */
package com.pelrorix.www.ui.main.information.visitor;

import java.util.List;

/**
 * A page of visitors of my homepage (id = cursor of the next page).
 */
public class VisitorBean {
    /**
     * Integer rather than int, so an absent cursor reads as null instead of 0.
     */
    private Integer id;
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
         * Boxed Integer, so unboxing it into an int throws NullPointerException when it is null.
         */
        private Integer userId;
        private String nickname;
        private String headPortrait;
        /**
         * Kept as a string exactly as given. It is never parsed here.
         */
        private String createTime;
        /**
         * Primitive boolean, so an absent value reads as false.
         */
        private boolean readStatus;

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
    }
}
