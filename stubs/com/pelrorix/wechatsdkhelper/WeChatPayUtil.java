// Stand-in for the product's WeChat pay helper (com.pelrorix.wechatsdkhelper, not in the sources):
// pays through PayProvider (unpaid = onCancel unless test code sets PayProvider.userPays). The notify
// URL the merchant's server registered for the prepay order is, for the API replacement,
// {pelrorix.api.base}/payNotify/{prepayid}.
package com.pelrorix.wechatsdkhelper;

import android.app.Activity;

import com.pelrorix.wechatsdkhelper.interfaces.OnWXPayListener;

public class WeChatPayUtil {
    public static void doPay(Activity activity, String appid, String partnerid, String prepayid, String noncestr,
                             String timestamp, String sign, OnWXPayListener listener) {
        String notifyUrl = System.getProperty("pelrorix.api.base", "https://www.server.example/api-prod")
                + "/payNotify/" + prepayid;
        PayProvider.pay(notifyUrl, prepayid, () -> listener.onSuccess(prepayid), listener::onCancel,
                () -> listener.onError(-1));
    }
}
