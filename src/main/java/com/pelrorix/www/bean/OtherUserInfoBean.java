/*
 * Serializable value object holding another user's profile, so the whole profile can travel
 * between pages as one argument. It only stores fields behind getters and setters and does no
 * checks or conversions. Most numeric fields are boxed Integer, so an absent value stays null
 * rather than 0, while userType and concern are primitives that default to 0 and false.
 */
package com.pelrorix.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Another user's profile as LoginUserHelp copies it from getUserInfo, passed to the profile pages as the "UserBean" argument.
 */
public class OtherUserInfoBean implements Serializable {
    /**
     * Boxed, unlike the String id in the login answer. Unboxing it into an int throws a
     * NullPointerException when it was never set.
     */
    private Integer userId;
    /**
     * Primitive, so it reads 0 when never set, and that cannot be told apart from a real 0.
     */
    private int userType;
    private String nickname;
    private String headPortrait;
    /**
     * Held as a raw number. This class maps it to no label, and the same goes for maritalStatus
     * and education below.
     */
    private Integer sex;
    /**
     * Kept as text exactly as received, with no date parsing or validation here.
     */
    private String birthday;
    private Integer maritalStatus;
    private Integer education;
    private String area;
    private Integer loginStatus;
    private Integer userStatus;
    /**
     * A missing value reads as false, the same as "not followed".
     */
    private boolean concern;
    /**
     * This and the other Integer counts stay null when absent, so display code has to choose its
     * own fallback before formatting.
     */
    private Integer fansCount;
    private Integer totalConcernCount;
    private Integer totalPraisedCount;
    private Integer consultationCount;
    /**
     * A string, not a number, so no arithmetic or comparison can be done on it without parsing
     * first.
     */
    private String positiveRate;
    private Integer appraiseCount;
    private Integer dialogueCount;
    private Integer dynamicCount;
    private String briefIntroduction;
    /**
     * Stored next to the list form below with no link between them: each setter changes one field
     * and leaves the other untouched.
     */
    private String professionSkill;
    private List<String> professionSkillList;
    /**
     * Serializing the bean needs the list instance itself to be Serializable, as ArrayList is. The
     * setter stores the caller's reference without copying it, so later changes to that list show
     * through.
     */
    private List<String> areasExpertiseListAll;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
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

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Integer getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(Integer maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public Integer getEducation() {
        return education;
    }

    public void setEducation(Integer education) {
        this.education = education;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(Integer loginStatus) {
        this.loginStatus = loginStatus;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    public boolean isConcern() {
        return concern;
    }

    public void setConcern(boolean concern) {
        this.concern = concern;
    }

    public Integer getFansCount() {
        return fansCount;
    }

    public void setFansCount(Integer fansCount) {
        this.fansCount = fansCount;
    }

    public Integer getTotalConcernCount() {
        return totalConcernCount;
    }

    public void setTotalConcernCount(Integer totalConcernCount) {
        this.totalConcernCount = totalConcernCount;
    }

    public Integer getTotalPraisedCount() {
        return totalPraisedCount;
    }

    public void setTotalPraisedCount(Integer totalPraisedCount) {
        this.totalPraisedCount = totalPraisedCount;
    }

    public Integer getConsultationCount() {
        return consultationCount;
    }

    public void setConsultationCount(Integer consultationCount) {
        this.consultationCount = consultationCount;
    }

    public String getPositiveRate() {
        return positiveRate;
    }

    public void setPositiveRate(String positiveRate) {
        this.positiveRate = positiveRate;
    }

    public Integer getAppraiseCount() {
        return appraiseCount;
    }

    public void setAppraiseCount(Integer appraiseCount) {
        this.appraiseCount = appraiseCount;
    }

    public Integer getDialogueCount() {
        return dialogueCount;
    }

    public void setDialogueCount(Integer dialogueCount) {
        this.dialogueCount = dialogueCount;
    }

    public Integer getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(Integer dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public String getProfessionSkill() {
        return professionSkill;
    }

    public void setProfessionSkill(String professionSkill) {
        this.professionSkill = professionSkill;
    }

    public List<String> getProfessionSkillList() {
        return professionSkillList;
    }

    public void setProfessionSkillList(List<String> professionSkillList) {
        this.professionSkillList = professionSkillList;
    }

    public List<String> getAreasExpertiseListAll() {
        return areasExpertiseListAll;
    }

    public void setAreasExpertiseListAll(List<String> areasExpertiseListAll) {
        this.areasExpertiseListAll = areasExpertiseListAll;
    }
}
