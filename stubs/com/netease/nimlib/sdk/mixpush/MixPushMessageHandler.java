package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): messages are relayed through the API replacement, see NimRelay. */
public interface MixPushMessageHandler {
    /** A tapped push notification; true when the handler opened the screen itself. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);
}
