package com.pelrorix.www.interfaces;

/**
 * Wraps a response as a code, a message and a typed payload. The code is a String, so compare it
 * with equals.
 */
public interface ResultInterfaces<T> {
    String getCode();

    void setCode(String code);

    String getMessage();

    void setMessage(String message);

    /**
     * 返回真实对象
     *
     * @return 结果
     */
    T getData();

    /**
     * 设置真实对象
     *
     * @param data 请求真实的结果
     */
    void setData(T data);

}
