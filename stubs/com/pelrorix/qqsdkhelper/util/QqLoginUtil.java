// Stand-in for the product's QQ helper module (com.pelrorix.qqsdkhelper, not in the sources): a plain
// sign-in service. The QQ account on the device is the setting "pelrorix.qq.openid" (system property);
// without it QQ counts as not installed. Sign-in answers on the main thread through mIUiListener with
// {openid, nickname, figureurl_qq}, which the app then sends to its server (thirdLogin type 3).
package com.pelrorix.qqsdkhelper.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelrorix.qqsdkhelper.interfaces.OnQQLoginListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class QqLoginUtil {
    public static IUiListener mIUiListener;

    public static void doLogin(Activity activity, Context context, OnQQLoginListener listener) {
        String openid = System.getProperty("pelrorix.qq.openid");
        Handler main = new Handler(Looper.getMainLooper());
        if (openid == null || openid.isEmpty()) {
            main.post(() -> listener.onError(-1));
            return;
        }
        mIUiListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                listener.onAuthSuccess();
                JSONObject user = (JSONObject) response;
                Map<String, String> map = new HashMap<>();
                for (String key : new String[]{"openid", "nickname", "figureurl_qq"}) {
                    map.put(key, user.optString(key));
                }
                listener.onLoginSuccess(map);
            }

            @Override
            public void onError(UiError error) {
                listener.onLoginError(error);
            }

            @Override
            public void onCancel() {
                listener.onAuthCancel();
            }

            @Override
            public void onWarning(int code) {
                listener.onAuthWarning(code);
            }
        };
        IUiListener answer = mIUiListener;
        main.post(() -> {
            try {
                answer.onComplete(new JSONObject().put("openid", openid).put("nickname", "QQ用户")
                        .put("figureurl_qq", ""));
            } catch (JSONException e) {
                answer.onError(new UiError(-1, e.getMessage(), null));
            }
        });
    }
}
