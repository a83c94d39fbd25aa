/*
 * Holds a user's profile, expert statistics and order price settings as one serializable object,
 * with plain getters and setters and no logic of its own. Under Gson's default field naming, JSON
 * keys equal field names, and the @SerializedName values repeat those same names. This holds for
 * the is-prefixed booleans too, such as isConcern. Boxed Integer fields stay null when a key is
 * absent, while int and boolean fields fall back to 0 and false. The nested OrderPriceListBean and
 * PriceListBean hold order types and their price tiers.
 */
package com.pelrorix.www.ui.main.mine.personaldata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Both nested classes also implement Serializable, so the element types of orderPriceList do not
 * block Java serialization of the whole object.
 */
public class UserInfoBean implements Serializable {

    /**
     * 专家相关数据
     */
    //提问数量
    private Integer consultationCount;
    //7日好评率(单位:%)
    private Integer positiveRate;
    //随机匹配是否开启
    private boolean autoStatus;
    //个人简介审核结果说明
    private String briefIntroductionResult;
    //个人简介
    private String briefIntroduction;
    //个人简介审核状态
    private boolean isBriefIntroductionAudit;
    //头像审核
    private boolean isHeadPortraitAudit;
    //昵称审核
    private boolean isNicknameAudit;
    //类型   1=平台会员   2=平台专家
    private int userType;
    //订单状态   0=无此订单；1=订单存在；
    private int orderStatus;
    /**
     * A plain int with no annotation, so a missing key leaves it at 0, which cannot be told apart
     * from a real zero count.
     */
    private int updateOrderPriceCount;
    /**
     * Each entry pairs one order type with its on/off status and price tiers; it is null, not
     * empty, when the key is absent.
     */
    private List<OrderPriceListBean> orderPriceList;
    //地区
    @SerializedName("area")
    private String area;
    //用户Id
    @SerializedName("userId")
    private Integer userId;
    //生日 YYYY-MM-dd
    @SerializedName("birthday")
    private String birthday;
    //关注数
    @SerializedName("concernCount")
    private Integer concernCount;
    //学历 枚举
    @SerializedName("education")
    private int education;
    //粉丝数
    @SerializedName("fansCount")
    private Integer fansCount;
    //头像
    @SerializedName("headPortrait")
    private String headPortrait;
    //登录方式   0=微信 1=QQ 2=用户名
    @SerializedName("loginStatus")
    private int loginStatus;
    //婚姻状态   0=保密 1=未婚 2=已婚
    @SerializedName("maritalStatus")
    private int maritalStatus;
    //昵称
    @SerializedName("nickname")
    private String nickname;
    //获赞数
    @SerializedName("praisedCount")
    private Integer praisedCount;
    //性别  0=保密 1=男 2=女
    @SerializedName("sex")
    private int sex;
    //状态   0=未激活 1=正常 2=拉黑
    @SerializedName("userStatus")
    private int userStatus;
    //是否关注
    private boolean isConcern;
    //是否已拉黑
    private boolean isBlacklist;
    //累计赞
    private Integer totalPraisedCount;
    //累计关注
    private Integer totalConcernCount;
    //领域
    private List<String> areasExpertiseListAll;
    //领域ID
    private List<Integer> areasExpertiseIdListAll;
    //专长列表
    private List<String> professionSkillList;
    //专长
    private String professionSkill;
    //(动态发布数量)
    private Integer dynamicCount;
    //(评价数量)
    private Integer appraiseCount;
    //(对话数量)
    private Integer dialogueCount;

    /**
     * Returns the boxed value as stored, which is null when the response had no totalPraisedCount,
     * so assigning it straight to an int throws NullPointerException.
     */
    public Integer getTotalPraisedCount() {
        return totalPraisedCount;
    }

    public void setTotalPraisedCount(Integer totalPraisedCount) {
        this.totalPraisedCount = totalPraisedCount;
    }

    /**
     * A whole percentage per the field note, e.g. 95 means 95%; like the other Integer counts it
     * may be null.
     */
    public Integer getPositiveRate() {
        return positiveRate;
    }

    public void setPositiveRate(Integer positiveRate) {
        this.positiveRate = positiveRate;
    }

    public Integer getConsultationCount() {
        return consultationCount;
    }

    public void setConsultationCount(Integer consultationCount) {
        this.consultationCount = consultationCount;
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

    /**
     * The accessor drops the is prefix of isConcern, but Gson reads the field itself, so the JSON
     * key stays isConcern.
     */
    public boolean isConcern() {
        return isConcern;
    }

    public void setConcern(boolean concern) {
        isConcern = concern;
    }

    public boolean isBlacklist() {
        return isBlacklist;
    }

    public void setBlacklist(boolean blacklist) {
        isBlacklist = blacklist;
    }

    public Integer getDialogueCount() {
        return dialogueCount;
    }

    public void setDialogueCount(Integer dialogueCount) {
        this.dialogueCount = dialogueCount;
    }

    public Integer getAppraiseCount() {
        return appraiseCount;
    }

    public void setAppraiseCount(Integer appraiseCount) {
        this.appraiseCount = appraiseCount;
    }

    public Integer getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(Integer dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    /**
     * Defaults to false, so a response without autoStatus reads as random matching switched off.
     */
    public boolean isAutoStatus() {
        return autoStatus;
    }

    public void setAutoStatus(boolean autoStatus) {
        this.autoStatus = autoStatus;
    }

    /**
     * Backed by the automaticReplies field declared after these accessors; its position in the
     * class does not change how it is read.
     */
    public String getAutomaticReplies() {
        return automaticReplies;
    }

    public void setAutomaticReplies(String automaticReplies) {
        this.automaticReplies = automaticReplies;
    }

    //关键自动回复话术
    private String automaticReplies;

    /**
     * Like the nickname and head portrait audit flags, a missing key reads as false; nothing here
     * derives these flags from other fields.
     */
    public boolean isBriefIntroductionAudit() {
        return isBriefIntroductionAudit;
    }

    public void setBriefIntroductionAudit(boolean briefIntroductionAudit) {
        isBriefIntroductionAudit = briefIntroductionAudit;
    }

    public boolean isHeadPortraitAudit() {
        return isHeadPortraitAudit;
    }

    public void setHeadPortraitAudit(boolean headPortraitAudit) {
        isHeadPortraitAudit = headPortraitAudit;
    }

    public boolean isNicknameAudit() {
        return isNicknameAudit;
    }

    public void setNicknameAudit(boolean nicknameAudit) {
        isNicknameAudit = nicknameAudit;
    }

    /**
     * Names and IDs arrive as two separate lists, and nothing here keeps them the same length, so
     * pairing them by index relies on the response keeping them aligned.
     */
    public List<String> getAreasExpertiseListAll() {
        return areasExpertiseListAll;
    }

    public void setAreasExpertiseListAll(List<String> areasExpertiseListAll) {
        this.areasExpertiseListAll = areasExpertiseListAll;
    }

    public List<Integer> getAreasExpertiseIdListAll() {
        return areasExpertiseIdListAll;
    }

    public void setAreasExpertiseIdListAll(List<Integer> areasExpertiseIdListAll) {
        this.areasExpertiseIdListAll = areasExpertiseIdListAll;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public String getBriefIntroductionResult() {
        return briefIntroductionResult;
    }

    public void setBriefIntroductionResult(String briefIntroductionResult) {
        this.briefIntroductionResult = briefIntroductionResult;
    }

    public int getUpdateOrderPriceCount() {
        return updateOrderPriceCount;
    }

    public void setUpdateOrderPriceCount(int updateOrderPriceCount) {
        this.updateOrderPriceCount = updateOrderPriceCount;
    }

    /**
     * This is the Integer overload, which accepts null; setConcernCount(int) also exists, and a
     * call with an int argument picks that one, which boxes into the same field.
     */
    public void setConcernCount(Integer concernCount) {
        this.concernCount = concernCount;
    }

    /**
     * Same Integer/int overload pair as setConcernCount: passing null selects this one, and
     * passing an int literal selects the other.
     */
    public void setFansCount(Integer fansCount) {
        this.fansCount = fansCount;
    }

    /**
     * Same overload pair again, and both setters write the one praisedCount field.
     */
    public void setPraisedCount(Integer praisedCount) {
        this.praisedCount = praisedCount;
    }

    public List<OrderPriceListBean> getOrderPriceList() {
        return orderPriceList;
    }

    public void setOrderPriceList(List<OrderPriceListBean> orderPriceList) {
        this.orderPriceList = orderPriceList;
    }

    /**
     * The field note lists only 0 and 1; any other value passes through unchecked.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Kept as text in the format noted on the field, with no parsing or validation here.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Integer getConcernCount() {
        return concernCount;
    }

    public Integer getTotalConcernCount() {
        return totalConcernCount;
    }

    public void setTotalConcernCount(Integer totalConcernCount) {
        this.totalConcernCount = totalConcernCount;
    }

    public void setConcernCount(int concernCount) {
        this.concernCount = concernCount;
    }

    /**
     * An enum code whose values are not listed here; it reads 0 when absent.
     */
    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public Integer getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * 0 when absent, which reads as the first listed login method rather than as unknown.
     */
    public int getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    /**
     * A missing key leaves 0, which matches the listed 保密 code, so an absent value and an explicit
     * undisclosed value look the same.
     */
    public int getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getPraisedCount() {
        return praisedCount;
    }

    public void setPraisedCount(int praisedCount) {
        this.praisedCount = praisedCount;
    }

    /**
     * The same holds here: parsing {} yields getSex() == 0, the 保密 code.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Boxed, so null means no id was sent; compare ids with equals, since == on Integer compares
     * identity and only small cached values share it.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * A missing userStatus yields 0, the not-activated code, rather than an error.
     */
    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * The field note lists no 0 code, so 0 here means the key was absent; only 1 and 2 are named.
     */
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Groups one order kind under its int type, with an enabled flag and its list of price tiers;
     * the type codes are not defined in this class.
     */
    public static class OrderPriceListBean implements Serializable {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private boolean status;
        private List<PriceListBean> priceList;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<PriceListBean> getPriceList() {
            return priceList;
        }

        public void setPriceList(List<PriceListBean> priceList) {
            this.priceList = priceList;
        }

        /**
         * One price tier: minute is an int, while price and coin stay strings, so a value such as
         * "9.9" must be parsed before any arithmetic.
         */
        public static class PriceListBean implements Serializable {
            private String code;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getMinute() {
                return minute;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            /**
             * The fields come after their accessors; when absent, minute defaults to 0 and the
             * strings to null.
             */
            private int minute;
            private String price;
            private String coin;
        }
    }

}
