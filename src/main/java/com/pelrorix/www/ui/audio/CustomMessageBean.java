package com.pelrorix.www.ui.audio;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 来电自定义通知：{"type", "userID", "ChannelID", "orderNo", "megType", "Token", "UserHead", "UserName"}
 */
public class CustomMessageBean {

    @JSONField(name = "userID")
    private String userID;
    @JSONField(name = "ChannelID")
    private String channelID;
    @JSONField(name = "orderNo")
    private String orderNo;
    @JSONField(name = "Token")
    private String token;
    @JSONField(name = "UserHead")
    private String userHead;
    @JSONField(name = "UserName")
    private String userName;

    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getChannelID() { return channelID; }
    public void setChannelID(String channelID) { this.channelID = channelID; }
    public String getOrderNo() { return orderNo; }
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUserHead() { return userHead; }
    public void setUserHead(String userHead) { this.userHead = userHead; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
}
