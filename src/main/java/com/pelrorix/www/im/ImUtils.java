/*
 * Wraps NetEase IM login for the app in a lazily created singleton. loginIM logs in through
 * IMKitClient. On success it posts an ImLoginSucceededBean on the default EventBus and calls
 * regLoginClients. regLoginClients registers an observer for other logged-in clients and a fresh
 * observer for online status. When a status arrives after which the SDK will not log in again by
 * itself, the status observer clears the saved session values through the activity's MMKV helper.
 * It then opens the login screen and calls AppManager.finishOtherActivity with that screen's
 * class.
 */
package com.pelrorix.www.im;

import android.content.Context;
import android.util.Log;

import com.lzf.easyfloat.EasyFloat;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.ui.login.LoginMainActivity;
import com.pelrorix.www.util.AppManager;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.MusicUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 网易im工具类
 */

public class ImUtils {

    /**
     * Set on every loginIM call. The status observer does not read this field; it uses the
     * activity passed to regLoginClients.
     */
    private BaseActivity mactivity;

    //当前注册的im状态监听
    private Observer<StatusCode> statusObserver;

    /**
     * Volatile together with the double-checked lock in getInstance, so only one instance is built
     * and other threads never see it half constructed.
     */
    private static volatile ImUtils sInstance = null;

    private ImUtils() {
    }

    public static ImUtils getInstance() {
        if (sInstance == null) {
            synchronized (ImUtils.class) {
                if (sInstance == null) {
                    sInstance = new ImUtils();
                }
            }
        }
        return sInstance;
    }

    //登出网易im服务器
    public void loginout() {
        // Only logs out through the SDK. The observers registered in regLoginClients stay
        // registered.
        NIMClient.getService(AuthService.class).logout();
    }

    //登录网易服务器
    public void loginIM(Context context, BaseActivity mactivity, String userAccout, String token) {
        this.mactivity = mactivity;
        //登录网易im
        IMKitClient.loginIM(LoginInfo.LoginInfoBuilder.loginInfoDefault(userAccout, token).build(), new LoginCallback<LoginInfo>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure nothing beyond this log line happens, and the caller gets no result.
                Log.i("wjkwjk", "网易im登录失败" + errorCode + "**" + errorMsg);
            }

            @Override
            public void onSuccess(LoginInfo data) {
                LogUtilss.logi("wjkwjk", "网易im登录成功");
                //发送广播，IM登录成功
                EventBus.getDefault().post(new ImLoginSucceededBean());
                //多端登录监听器
                regLoginClients(context, mactivity);
            }
        });
    }

    //多端登入监听器
    Observer<List<OnlineClient>> clientsObserver = new Observer<List<OnlineClient>>() {
        @Override
        public void onEvent(List<OnlineClient> onlineClients) {
            // A null or empty list is ignored, so get(0) below never runs on an empty list.
            if (onlineClients == null || onlineClients.size() == 0) {
                return;
            }
            // Only the first client is inspected. For example, a list holding a PC client followed
            // by an iOS client logs just the PC line.
            int type = onlineClients.get(0).getClientType();
            //客户端类型：1 Android，2 iOS，4 PC，16 Web，64 MAC
            switch (type) {
                case 4:
                    LogUtilss.logi("wjkwjk", "网易im PC登录");
                    break;
                case 64:
                    LogUtilss.logi("wjkwjk", "网易im MAC登录");
                    break;
                case 16:
                    LogUtilss.logi("wjkwjk", "网易im Web登录");
                    break;
                case 1:
                    LogUtilss.logi("wjkwjk", "网易im Android登录");
                    break;
                case 2:
                    LogUtilss.logi("wjkwjk", "网易im iOS登录");
                    break;
                default:
                    break;
            }
        }
    };

    //注册im登录监听
    public void regLoginClients(Context context, BaseActivity mactivity) {
        // The same clientsObserver instance is passed on every call.
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(clientsObserver, true);
        if (statusObserver != null) {
            // Unregisters the previous status observer first. Otherwise repeated logins would
            // stack observers, and each one would reset the session and open the login screen.
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, false);
        }
        // The new observer captures this call's activity, so toasts and MMKV writes go to the
        // activity from the latest registration.
        statusObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode status) {
                status.getDesc();
                LogUtilss.logi("wjkwjk", "当前im状态" + status.getValue() + "XX" + status.getDesc());
                // wontAutoLogin is true for statuses after which the SDK will not reconnect on its
                // own, so the app handles them as a forced logout.
                if (status.wontAutoLogin()) {
                    // KICKOUT and FORBIDDEN differ only in their toast; any other status here gets
                    // no toast and no window or music cleanup, but still resets.
                    if (status == StatusCode.KICKOUT) {
                        mactivity.toast("你的账号在其他设备登录，被迫退出当前登录");
                        //悬浮窗
                        if (EasyFloat.isShow("window_music_tag")) {
                            EasyFloat.dismiss("window_music_tag");
                        }
                        //音乐
                        MusicUtil.release();
                    } else if (status == StatusCode.FORBIDDEN) {
                        mactivity.toast("被服务器禁止登录");
                        //悬浮窗
                        if (EasyFloat.isShow("window_music_tag")) {
                            EasyFloat.dismiss("window_music_tag");
                        }
                        //音乐
                        MusicUtil.release();

                    }
                    //重置登录状态
                    mactivity.getMMKVHelper().commitString("ApploginToken", "");
                    // Each saved session value is blanked or zeroed: the app token, the login
                    // status, the user id, the IM token and the user type.
                    mactivity.getMMKVHelper().commitInt("ApploginStatus", 0);
                    mactivity.getMMKVHelper().commitString("userid", "");
                    mactivity.getMMKVHelper().commitString("yxtoken", "");
                    mactivity.getMMKVHelper().commitInt("usertype", 0);
                    //跳转登录页
                    LoginMainActivity.startAct(mactivity);
                    AppManager.getInstance().finishOtherActivity(LoginMainActivity.class);
                }

            }
        };
        // Registered last, so after this call only this status observer is active.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, true);
    }

    public static void getUser() {

    }

}
