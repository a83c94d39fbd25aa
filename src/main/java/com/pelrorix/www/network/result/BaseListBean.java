package com.pelrorix.www.network.result;

import java.io.Serializable;
import java.util.List;

/** The server's envelope {code, message, data} with a list as data; code "200" is success. */
public class BaseListBean<T> implements Serializable {
    private String code;
    private String message;
    private List<T> data;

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
