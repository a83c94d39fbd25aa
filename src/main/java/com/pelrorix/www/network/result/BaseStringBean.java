package com.pelrorix.www.network.result;

import java.io.Serializable;

/** The server's envelope {code, message, data} with a String as data; code "200" is success. */
public class BaseStringBean implements Serializable {
    private String code;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
