// Stand-in for the product's Alipay helper (com.pelrorix.wechatsdkhelper.alipay, not in the sources).
package com.pelrorix.wechatsdkhelper.alipay.interfaces;

public interface AlipayListener {
    void onSuccess();

    /** Alipay's resultStatus, e.g. 6001 when the user cancelled. */
    void onError(String resultStatus);
}
