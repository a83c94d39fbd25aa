package com.pelrorix.www.ui.main.question.dynamicdetails;

import java.util.ArrayList;
import java.util.List;

/**
 * A dynamic with its author, content, pictures, labels, likes and rewards as the viewer sees it.
 */
public class DynamicInfo {
    private long id;
    private Integer userId;
    private String nickname;
    private String headPortrait;
    private int sex;
    private String content;
    private ArrayList<String> imageList;
    private List<String> labelList;
    private int show;
    private int status;
    private String createTime;
    private Integer kudosCount;
    private boolean kudos;
    private int commentCount;
    private Integer totalRewardAmount;
    private Integer rewardLevel;
    private boolean rewardStatus;
    private boolean concern;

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

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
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

    public Integer getKudosCount() {
        return kudosCount;
    }

    public void setKudosCount(Integer kudosCount) {
        this.kudosCount = kudosCount;
    }

    public boolean isKudos() {
        return kudos;
    }

    public void setKudos(boolean kudos) {
        this.kudos = kudos;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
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
}
