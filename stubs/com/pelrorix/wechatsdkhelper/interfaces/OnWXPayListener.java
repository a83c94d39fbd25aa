// Stand-in for the product's WeChat helper module (com.pelrorix.wechatsdkhelper, not in the sources).
package com.pelrorix.wechatsdkhelper.interfaces;

public interface OnWXPayListener {
    void onSuccess(String result);

    void onCancel();

    /** -9999: WeChat is not installed. */
    void onError(int code);
}
