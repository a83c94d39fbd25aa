/*
 * Extends the NetEase IM mixpush service for Huawei push. Each callback shown here only writes a
 * line through ALog. The new token and any send error with its exception are included in the
 * logged text.
 */
package com.pelrorix.www.im.push;

import com.huawei.hms.push.RemoteMessage;
import com.netease.yunxin.kit.alog.ALog;

/**
 * @des 华为离线推送服务
 */
public class HWPushMessageService extends com.netease.nimlib.sdk.mixpush.HWPushMessageService {
    private static final String TAG = "HWPushMessageService";

    @Override
    public void onNewToken(String token) {
        ALog.i(TAG, " onNewToken, token=" + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        ALog.i(TAG, " onMessageReceived");
    }

    @Override
    public void onMessageSent(String s) {
        ALog.i(TAG, " onMessageSent");
    }

    @Override
    public void onDeletedMessages() {
        ALog.i(TAG, " onDeletedMessages");
    }

    @Override
    public void onSendError(String s, Exception e) {
        ALog.e(TAG, " onSendError, " + s, e);
    }
}
