/*
 * String keys for stored login state, family and home details, location and protocol-login status.
 * Several differ from similar CommonVariable keys: USER_ID is "UserId" and CommonVariable.UserId
 * is "userid", and LOGIN_PHONE is "LoginPhone" and CommonVariable's is "Login_Phone". These
 * strings do not match.
 */
package com.pelrorix.www.config;

public class SpKey {

    //用户登录的唯一标示
    public static final String USER_ID = "UserId";
    //记录是第一次启动
    public static final String KEY_FIRSTLANUCH = "firstLanuch";
    /**
     * 记录登录的状态
     */
    public static final String APP_STATUS="AppStatus";
    /**
     * 登录手机号
     */
    public static final String LOGIN_PHONE="LoginPhone";
    /**
     * 协议登录状态
     */
    public static final String LOGIN_PROTOCOL_STATUS="LoginProtocolStatus";
    /**
     * 家庭ID
     */
    public static final String HOME_ID="HomeId";
    /**
     * 家庭类型
     */
    public static final String FAMILY_TYPE="FamilType";
    /**
     * 家庭名字
     */
    public static final String FAMILY_NAME="FamilyName";
    /**
     * 家庭地址
     */
    public static final String FAMILY_ADDR="FamilyAddr";

    /**
     * 纬度
     */
    public static final String LAT= "lat";
    /**
     * 经度
     */
    public static final String LON= "lon";
    /**
     *app登录协议状态
     */
    public static final String APP_lOGIN_STATUS="ApploginStatus";
    /**
     * app协议令牌
     */
    public static final String APP_lOGIN_TOKEN="ApploginToken";
    /**
     * 协议登录成功后记录任务码
     */
    public static final String LOGIN_PROTOCOL_LOGIN_STATUS_CODE="LoginProtocollOGINStatusCODE";
    /**
     * These three keys share the prefix "LoginProtocollOGINStatus" and differ only by suffix:
     * none, "CODE" or "REG".
     */
    public static final String LOGIN_PROTOCOL_LOGIN_STATUS="LoginProtocollOGINStatus";
    public static final String LOGIN_PROTOCOL_LOGIN_STATUS_REG="LoginProtocollOGINStatusREG";
    /**
     * 家庭名字
     */
    public static final String QRFAMILY_NAME="QrfamilyName";
}
