// Stand-in for the product's WeChat helper module (com.pelrorix.wechatsdkhelper, not in the sources):
// a plain sign-in service. The WeChat account on the device is the setting "pelrorix.wechat.openid"
// (system property); without it WeChat counts as not installed (-9999). Answers on the main thread with
// {openid, nickname, headimgurl}, which the app then sends to its server (thirdLogin type 4).
package com.pelrorix.wechatsdkhelper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pelrorix.wechatsdkhelper.interfaces.OnWXLoginListener;

import java.util.HashMap;
import java.util.Map;

public class WeChatLoginUtil {
    public static void doLogin(Activity activity, OnWXLoginListener listener) {
        String openid = System.getProperty("pelrorix.wechat.openid");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (openid == null || openid.isEmpty()) {
                listener.onError(-9999);
                return;
            }
            if (listener.returnCode("wxcode:" + openid)) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("openid", openid);
            map.put("nickname", "微信用户");
            map.put("headimgurl", "");
            listener.onSuccess(map);
        });
    }
}
