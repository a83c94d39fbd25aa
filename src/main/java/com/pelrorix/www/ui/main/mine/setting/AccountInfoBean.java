/*
 * Holds account binding state as a phone string and two booleans. The booleans are primitives, so
 * an unset binding reads false.
 */
package com.pelrorix.www.ui.main.mine.setting;

/**
 * The account's phone and whether QQ and WeChat are bound.
 */
public class AccountInfoBean {
    private String phone;
    private boolean qq;
    private boolean wechat;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isQq() {
        return qq;
    }

    public void setQq(boolean qq) {
        this.qq = qq;
    }

    public boolean isWechat() {
        return wechat;
    }

    public void setWechat(boolean wechat) {
        this.wechat = wechat;
    }
}
