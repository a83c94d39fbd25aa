/*
 * Holds one application record, with personal details, identity and education fields, photos and
 * skill lists. It is a plain bean of private fields with matching getters and setters. Because it
 * implements Serializable, a whole record can be put into an Intent extra or a Bundle. Setters
 * store values as given and getters return the same references, with no checks or defaults
 * applied.
 */
package com.pelrorix.www.ui.main.mine.qualification;

import java.io.Serializable;
import java.util.List;

public class WaiterApplyBean implements Serializable {

    /**
     * The only boxed number field, so it can be null, for example before a record has an id.
     * Callers unboxing it into an int need a null check.
     */
    private Integer id;
    /**
     * The primitive int fields read 0 until set, so a 0 cannot be told apart from "never set".
     */
    private int applyType;
    private String name;
    private int maritalStatus;
    private String cardId;
    private int education;
    /**
     * Kept as a raw string; this class does no parsing or format check.
     */
    private String birthday;
    /**
     * Several fields come in pairs, a value and a "...Result" string named after it. The class
     * sets no rule linking a pair, so each one must be set on its own.
     */
    private String gesturePhotoResult;
    private String gesturePhoto;
    private String degreeImgResult;
    private String certificateResult;
    private String professionSkillResult;
    private String educationImg;
    private String cardIdResult;
    private String headPortrait;
    private String systemPhoto;
    private String briefIntroductionResult;
    private String briefIntroduction;
    private String headPortraitResult;
    private String cardFrontImg;
    private String cardBackImg;
    private String cardPhotoResult;
    /**
     * Unlike the other lists, this one holds integers. Each list field is null until a setter
     * assigns it, so iterate only after a null check.
     */
    private List<Integer> areasExpertiseList;
    private List<String> professionSkillList;
    /**
     * Sits beside professionSkillList as a separate list. Setting one does not update the other.
     */
    private List<String> professionSkillAllList;
    /**
     * The getter hands back this same list, so changes made through it alter the record directly.
     */
    private  List<String> certificateImgList;

    public String getBriefIntroductionResult() {
        return briefIntroductionResult;
    }

    public void setBriefIntroductionResult(String briefIntroductionResult) {
        this.briefIntroductionResult = briefIntroductionResult;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Accepts null, which getId then returns unchanged.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the stored reference itself, so callers share the list with this bean.
     */
    public List<String> getProfessionSkillAllList() {
        return professionSkillAllList;
    }

    public void setProfessionSkillAllList(List<String> professionSkillAllList) {
        this.professionSkillAllList = professionSkillAllList;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public String getCardBackImg() {
        return cardBackImg;
    }

    public void setCardBackImg(String cardBackImg) {
        this.cardBackImg = cardBackImg;
    }

    public String getCardFrontImg() {
        return cardFrontImg;
    }

    public void setCardFrontImg(String cardFrontImg) {
        this.cardFrontImg = cardFrontImg;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardIdResult() {
        return cardIdResult;
    }

    public void setCardIdResult(String cardIdResult) {
        this.cardIdResult = cardIdResult;
    }

    public String getCardPhotoResult() {
        return cardPhotoResult;
    }

    public void setCardPhotoResult(String cardPhotoResult) {
        this.cardPhotoResult = cardPhotoResult;
    }

    public String getCertificateResult() {
        return certificateResult;
    }

    public void setCertificateResult(String certificateResult) {
        this.certificateResult = certificateResult;
    }

    public String getDegreeImgResult() {
        return degreeImgResult;
    }

    public void setDegreeImgResult(String degreeImgResult) {
        this.degreeImgResult = degreeImgResult;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public String getEducationImg() {
        return educationImg;
    }

    public void setEducationImg(String educationImg) {
        this.educationImg = educationImg;
    }

    public String getGesturePhoto() {
        return gesturePhoto;
    }

    public void setGesturePhoto(String gesturePhoto) {
        this.gesturePhoto = gesturePhoto;
    }

    public String getGesturePhotoResult() {
        return gesturePhotoResult;
    }

    public void setGesturePhotoResult(String gesturePhotoResult) {
        this.gesturePhotoResult = gesturePhotoResult;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getHeadPortraitResult() {
        return headPortraitResult;
    }

    public void setHeadPortraitResult(String headPortraitResult) {
        this.headPortraitResult = headPortraitResult;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfessionSkillResult() {
        return professionSkillResult;
    }

    public void setProfessionSkillResult(String professionSkillResult) {
        this.professionSkillResult = professionSkillResult;
    }

    public String getSystemPhoto() {
        return systemPhoto;
    }

    public void setSystemPhoto(String systemPhoto) {
        this.systemPhoto = systemPhoto;
    }

    /**
     * Returns the stored list or null; no empty-list default is supplied.
     */
    public List<Integer> getAreasExpertiseList() {
        return areasExpertiseList;
    }

    public void setAreasExpertiseList(List<Integer> areasExpertiseList) {
        this.areasExpertiseList = areasExpertiseList;
    }

    public List<String> getProfessionSkillList() {
        return professionSkillList;
    }

    /**
     * Replaces the whole reference rather than merging into the existing list.
     */
    public void setProfessionSkillList(List<String> professionSkillList) {
        this.professionSkillList = professionSkillList;
    }

    public List<String> getCertificateImgList() {
        return certificateImgList;
    }

    /**
     * The bean keeps whatever list is passed, so later changes to that list by the caller show
     * through the getter.
     */
    public void setCertificateImgList(List<String> certificateImgList) {
        this.certificateImgList = certificateImgList;
    }
}
