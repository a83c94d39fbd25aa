/*
 * Holds one page of evaluations as plain getters and setters. The outer object carries the paging
 * value and the rows. Each ResultBean row pairs an evaluator's name, avatar, comment, score and
 * time with an optional reply and the name of whoever replied. Nothing is computed: every value is
 * whatever was last set, and unset object fields stay null.
 */
package com.pelrorix.www.ui.main.mine.myevaluate;

import java.util.List;

/**
 * A page of evaluations of a consultant or listener (id = cursor of the next page), with the waiter's replies.
 */
public class EvaluateBean {
    /**
     * This is a boxed Integer, so it is null when never set. Unboxing it into an int without a
     * null check throws NullPointerException.
     */
    private Integer id;
    /**
     * This is null until set, so callers that iterate it need a null check. An unset list and an
     * empty page are different states here.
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
        private Integer id;
        private String nickname;
        private String headPortrait;
        private String comment;
        /**
         * This is a primitive float, so an unset score reads as 0.0 rather than null. That cannot
         * be told apart from a real score of zero.
         */
        private float score;
        private String createTime;
        /**
         * The three reply fields are independent Strings. Nothing here keeps replyContent,
         * replyTime and waiterNickname set together, so each may be null on its own.
         */
        private String replyContent;
        private String replyTime;
        private String waiterNickname;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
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

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public String getWaiterNickname() {
            return waiterNickname;
        }

        public void setWaiterNickname(String waiterNickname) {
            this.waiterNickname = waiterNickname;
        }
    }
}
