package com.pelrorix.www.network.result;

import java.io.Serializable;

/** The server's envelope {code, message, data} with an int as data; code "200" is success. */
public class BaseIntBean implements Serializable {
    private String code;
    private String message;
    private int data;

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

    public int isData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
