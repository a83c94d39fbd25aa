package com.pelrorix.www.ui.login.selectaddr;

/**
 * Posted when a country or area code is chosen.
 */
public class SelectAddrEvent {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
