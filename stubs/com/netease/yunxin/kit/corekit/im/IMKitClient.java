/*
 * Forwards setup, login and push settings to the shared NimRelay; init also logs in given an
 * auto-login account.
 */
package com.netease.yunxin.kit.corekit.im;

import android.content.Context;

import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;

/* Stand-in for the NetEase Yunxin IM kit (built on the NIM SDK, which cannot be had here; see com.netease.nimlib.sdk.NimRelay). */
public final class IMKitClient {
    private IMKitClient() {}

    public static void config(Context context, LoginInfo autoLogin, SDKOptions options) { NimRelay.get().init(context, options); }

    public static void init(Context context, LoginInfo autoLogin, SDKOptions options) {
        NimRelay.get().init(context, options);
        if (autoLogin != null) loginIM(autoLogin, null);
    }

    public static void loginIM(LoginInfo info, LoginCallback<LoginInfo> callback) { NimRelay.get().login(info, callback); }

    public static void toggleNotification(boolean on) { NimRelay.get().pushNotify = on; }

    public static void registerMixPushMessageHandler(MixPushMessageHandler handler) { NimRelay.get().pushHandler = handler; }
}
