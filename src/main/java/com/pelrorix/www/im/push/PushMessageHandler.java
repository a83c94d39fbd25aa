/*
 * Handles a tap on an offline push notification by launching the app's launcher activity, ignoring
 * the payload. It returns true when handled and false when the package has no launch intent.
 */
package com.pelrorix.www.im.push;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

/**
 * 接收推送消息处理类：点击离线推送通知时打开应用
 */
public class PushMessageHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return false;
        }
        // Needed because the given Context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
