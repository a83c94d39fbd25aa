// Stand-in for the product's WeChat helper module (com.pelrorix.wechatsdkhelper, not in the sources).
package com.pelrorix.wechatsdkhelper.interfaces;

import java.util.Map;

public interface OnWXLoginListener {
    /** The user's profile: openid, nickname, headimgurl. */
    void onSuccess(Map<String, String> map);

    void onCancel();

    /** -9999: WeChat is not installed. */
    void onError(int code);

    /** Offered the authorisation code first; true means the app exchanges it itself. */
    boolean returnCode(String code);
}
