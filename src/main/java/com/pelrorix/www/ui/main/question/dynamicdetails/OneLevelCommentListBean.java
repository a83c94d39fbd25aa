/*
 * Carries a page of comments two levels deep. The outer object holds the paging value, a reward
 * level and the rows. Each ResultBean row holds one comment's author, text, counters and flags,
 * plus commentList, its replies typed as TwoLevelCommentListBean.ResultBean. A reply here
 * therefore has the same shape as a row of that list. Nothing keeps the counts in step with the
 * lists.
 */
package com.pelrorix.www.ui.main.question.dynamicdetails;

import com.pelrorix.www.ui.main.question.dynamicdetails.dialogdynamicdetails.TwoLevelCommentListBean;

import java.util.List;

/**
 * A page of comments on a dynamic (id = cursor of the next page; rewardLevel of the dynamic), each with its first replies.
 */
public class OneLevelCommentListBean {
    private Integer id;
    /**
     * The page carries its own rewardLevel, separate from each row's. Nothing here keeps the two
     * equal.
     */
    private Integer rewardLevel;
    private List<ResultBean> list;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRewardLevel() {
        return rewardLevel;
    }

    public void setRewardLevel(Integer rewardLevel) {
        this.rewardLevel = rewardLevel;
    }

    public List<ResultBean> getList() {
        return list;
    }

    public void setList(List<ResultBean> list) {
        this.list = list;
    }

    public static class ResultBean {
        /**
         * The comment and dynamic ids are primitive longs, so an unset one reads 0. userId is a
         * boxed Integer and may be null.
         */
        private long id;
        private long dynamicId;
        private Integer userId;
        private String nickname;
        private String headPortrait;
        private int sex;
        private String content;
        private int status;
        private String createTime;
        /**
         * kudosCount and kudos are independent. Setting one does not change the other, so code
         * that flips a like has to update both.
         */
        private int kudosCount;
        private boolean kudos;
        /**
         * commentaryCount is a separate number and need not equal the size of commentList, which
         * may hold only some replies or be null.
         */
        private int commentaryCount;
        /**
         * This is boxed, so it is null when never set. Unboxing it for display or sums needs a
         * check.
         */
        private Integer totalRewardAmount;
        private Integer rewardLevel;
        /**
         * This is a primitive boolean, so an unset flag reads false.
         */
        private boolean rewardStatus;
        private boolean concern;
        /**
         * This is null until set, so iterate it only after a null check.
         */
        private List<TwoLevelCommentListBean.ResultBean> commentList;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(long dynamicId) {
            this.dynamicId = dynamicId;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getKudosCount() {
            return kudosCount;
        }

        public void setKudosCount(int kudosCount) {
            this.kudosCount = kudosCount;
        }

        public boolean isKudos() {
            return kudos;
        }

        public void setKudos(boolean kudos) {
            this.kudos = kudos;
        }

        public int getCommentaryCount() {
            return commentaryCount;
        }

        public void setCommentaryCount(int commentaryCount) {
            this.commentaryCount = commentaryCount;
        }

        public Integer getTotalRewardAmount() {
            return totalRewardAmount;
        }

        public void setTotalRewardAmount(Integer totalRewardAmount) {
            this.totalRewardAmount = totalRewardAmount;
        }

        public Integer getRewardLevel() {
            return rewardLevel;
        }

        public void setRewardLevel(Integer rewardLevel) {
            this.rewardLevel = rewardLevel;
        }

        public boolean isRewardStatus() {
            return rewardStatus;
        }

        public void setRewardStatus(boolean rewardStatus) {
            this.rewardStatus = rewardStatus;
        }

        public boolean isConcern() {
            return concern;
        }

        public void setConcern(boolean concern) {
            this.concern = concern;
        }

        public List<TwoLevelCommentListBean.ResultBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<TwoLevelCommentListBean.ResultBean> commentList) {
            this.commentList = commentList;
        }
    }
}
