package com.pelrorix.www.network.result;

import com.pelrorix.www.interfaces.ResultInterfaces;

import java.io.Serializable;

/** The server's envelope {code, message, data}; code "200" is success. */
public class BaseBean<T> implements Serializable, ResultInterfaces<T> {
    private String code;
    private String message;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
