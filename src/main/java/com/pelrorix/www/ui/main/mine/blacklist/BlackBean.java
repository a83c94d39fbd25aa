/*
 * Mutable holder for one page of user entries plus the cursor for the next request. Each
 * ResultBean carries a user id, a nickname, a head portrait, a user type number and a check flag.
 * The outer class holds only the list and the Integer cursor, and no value is validated.
 */
package com.pelrorix.www.ui.main.mine.blacklist;

import java.util.List;

/**
 * A page of users (blacklist, follows, fans; nextId = cursor of the next page); check tells whether I follow or block them.
 */
public class BlackBean {
    private List<ResultBean> list;
    /**
     * Integer, so an absent cursor reads as null rather than 0.
     */
    private Integer nextId;

    public List<ResultBean> getList() {
        return list;
    }

    public void setList(List<ResultBean> list) {
        this.list = list;
    }

    public Integer getNextId() {
        return nextId;
    }

    public void setNextId(Integer nextId) {
        this.nextId = nextId;
    }

    public static class ResultBean {
        /**
         * Boxed, so unboxing a missing id into an int throws NullPointerException.
         */
        private Integer userId;
        private String nickname;
        private String headPortrait;
        /**
         * A primitive int, so an absent value reads as 0. Its values are not interpreted here.
         */
        private int userType;
        /**
         * setCheck lets the flag change on an entry that is already in the list, without replacing
         * the entry.
         */
        private boolean check;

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

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
