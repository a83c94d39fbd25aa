package com.pelrorix.www.network.result;

import java.io.Serializable;

/** The server's envelope {code, message, data} with an Integer as data; code "200" is success. */
public class BaseIntegerBean implements Serializable {
    private String code;
    private String message;
    private Integer data;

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

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
