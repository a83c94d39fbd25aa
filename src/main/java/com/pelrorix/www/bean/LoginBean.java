/*
 * Plain data holder for a login answer. The outer object carries the status and the two token
 * strings, and a nested object carries the account's identity and freeze window. Nothing is
 * checked, derived or converted, so every value is exactly what the JSON parser or a setter put
 * in.
 */
package com.pelrorix.www.bean;

/**
 * Answer of the login endpoints: loginStatus 1 logged in, 2 new phone (go on to registration),
 * 3 bound account pending, 5 frozen (freezeStart/freezeEnd), 6 banned; token and yxToken only when logged in.
 */
public class LoginBean {
    /**
     * Stays 0 until set, and 0 matches none of the documented statuses, so an unfilled bean reads
     * as no known state.
     */
    private int loginStatus;
    private String token;
    private String yxToken;
    /**
     * Null until a setter or the parser fills it, so callers must check it before reading any
     * nested field.
     */
    private UserInfoBean userInfo;

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getYxToken() {
        return yxToken;
    }

    public void setYxToken(String yxToken) {
        this.yxToken = yxToken;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Identity part of the answer. The phone and its nationCode are separate strings that are
     * never joined here. The freeze bounds stay as the text received, with no date parsing or
     * range check.
     */
    public static class UserInfoBean {
        private String userId;
        /**
         * Primitive, so it reads 0 when absent, which cannot be told apart from a real 0.
         */
        private int userType;
        private String phone;
        private String nationCode;
        private String freezeStart;
        private String freezeEnd;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNationCode() {
            return nationCode;
        }

        public void setNationCode(String nationCode) {
            this.nationCode = nationCode;
        }

        public String getFreezeStart() {
            return freezeStart;
        }

        public void setFreezeStart(String freezeStart) {
            this.freezeStart = freezeStart;
        }

        public String getFreezeEnd() {
            return freezeEnd;
        }

        public void setFreezeEnd(String freezeEnd) {
            this.freezeEnd = freezeEnd;
        }
    }
}
