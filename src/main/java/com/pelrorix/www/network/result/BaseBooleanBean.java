package com.pelrorix.www.network.result;

import java.io.Serializable;

/** The server's envelope {code, message, data} with a boolean as data; code "200" is success. */
public class BaseBooleanBean implements Serializable {
    private String code;
    private String message;
    private boolean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
