/*
 * Mutable data holder filled through its setters and read back by its getters; no value is
 * checked, so either field stays null until it is set.
 */
package com.pelrorix.www.ui.main.information.otherchat;

/**
 * 通话订单的音视频频道信息：频道号和进入频道的 token
 */
public class OrderAuthentInfobean {
    private String channelNo;
    private String token;

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
