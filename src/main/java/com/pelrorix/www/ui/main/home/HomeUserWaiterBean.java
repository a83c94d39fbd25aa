/*
 * Holds one page of user records together with five next* values that come with that page, using
 * plain getters and setters with no checks or defaults. Field names match the keys in the sample
 * below, which lets a name-based mapper fill it. All the next* values except nextStartFlag are
 * Strings, though the sample shows numbers. Only the nested ResultBean implements Serializable, so
 * a single record can be passed on its own but the page wrapper cannot.
 */
package com.pelrorix.www.ui.main.home;

import java.io.Serializable;
import java.util.List;

public class HomeUserWaiterBean {

    /**
     * list : [{"area":"环球","consultationCount":0,"frogCoin":200,"headPortrait":"","loginStatus":1,"nickname":"","positiveRate":0,"professionSkill":"易速","userId":6001,"userType":3}]
     * nextAlgorithmType : 3
     * nextAreaType : 1
     * nextId : 0
     * nextStartFlag : 0
     * nextStartId : 9852
     */

    private String nextAlgorithmType;
    /**
     * Kept as a String even though the sample shows 1. Callers compare or parse it themselves.
     */
    private String nextAreaType;
    /**
     * Kept as a String, so the sample value 0 arrives as the text "0". It stays null when the key
     * is absent.
     */
    private String nextId; // 下一页ID传递
    private String nextStartId; // 开始ID
    /**
     * A boxed Long, so it stays null when the key is missing. Unboxing it without a check would
     * then throw.
     */
    private Long nextStartFlag;
    /**
     * Null until set. An empty page and a missing list are different cases for callers.
     */
    private List<ResultBean> list;

    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    public String getNextStartId() {
        return nextStartId;
    }

    public void setNextStartId(String nextStartId) {
        this.nextStartId = nextStartId;
    }

    public String getNextAlgorithmType() {
        return nextAlgorithmType;
    }

    public void setNextAlgorithmType(String nextAlgorithmType) {
        this.nextAlgorithmType = nextAlgorithmType;
    }

    public String getNextAreaType() {
        return nextAreaType;
    }

    public void setNextAreaType(String nextAreaType) {
        this.nextAreaType = nextAreaType;
    }

    public Long getNextStartFlag() {
        return nextStartFlag;
    }

    public void setNextStartFlag(Long nextStartFlag) {
        this.nextStartFlag = nextStartFlag;
    }

    public List<ResultBean> getList() {
        return list;
    }

    public void setList(List<ResultBean> list) {
        this.list = list;
    }

    /**
     * Serializable makes one record storable in a Bundle or Intent. Every list placed in
     * areasExpertiseList must also be serializable at runtime, or writing the record fails.
     */
    public static class ResultBean implements Serializable {
        /**
         * area : 环球
         * consultationCount : 0       // 问诊热度
         * frogCoin : 200
         * headPortrait :
         * loginStatus : 1
         * nickname :
         * positiveRate : 0 // 好评率
         * professionSkill : 易速
         * areasExpertiseList : 精通领域
         * userId : 6001
         * userType : 3
         */

        private String area;
        /**
         * Boxed, so this is null rather than 0 when the value is missing. The sample shows 0.
         */
        private Integer consultationCount; // 问诊数量
        private Integer frogCoin;
        private String headPortrait; // 头像
        /**
         * A primitive, so a missing value reads as 0, not null.
         */
        private int loginStatus;
        private String nickname; // 昵称
        private Integer positiveRate; // 好评率
        private String professionSkill; // 领域
        /**
         * Declared as a list of strings, while the sample note gives a single text. The mapper has
         * to receive an array for this key.
         */
        private List<String> areasExpertiseList; // 精通领域 // 技能
        /**
         * Boxed Integer. The sample value 6001 fits, and a missing id stays null.
         */
        private Integer userId; // 用户id
        /**
         * A primitive that defaults to 0 when unset. The sample shows 3.
         */
        private int userType;

        public List<String> getAreasExpertiseList() {
            return areasExpertiseList;
        }

        public void setAreasExpertiseList(List<String> areasExpertiseList) {
            this.areasExpertiseList = areasExpertiseList;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public Integer getConsultationCount() {
            return consultationCount;
        }

        public void setConsultationCount(Integer consultationCount) {
            this.consultationCount = consultationCount;
        }

        public Integer getFrogCoin() {
            return frogCoin;
        }

        public void setFrogCoin(Integer frogCoin) {
            this.frogCoin = frogCoin;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getLoginStatus() {
            return loginStatus;
        }

        public void setLoginStatus(int loginStatus) {
            this.loginStatus = loginStatus;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Integer getPositiveRate() {
            return positiveRate;
        }

        public void setPositiveRate(Integer positiveRate) {
            this.positiveRate = positiveRate;
        }

        public String getProfessionSkill() {
            return professionSkill;
        }

        public void setProfessionSkill(String professionSkill) {
            this.professionSkill = professionSkill;
        }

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
    }
}
