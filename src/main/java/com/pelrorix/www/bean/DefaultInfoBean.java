package com.pelrorix.www.bean;

/**
 * The default avatar and nickname the server proposes at registration (getRegisterDefaultInfo).
 */
public class DefaultInfoBean {
    private String headPortrait;
    private String nickname;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
