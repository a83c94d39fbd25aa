/*
 * Builds IM SDK options that set only the app key, leaving every other option at its SDK default.
 */
package com.pelrorix.www.im.util;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

/**
 * 云信 SDK 配置
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context, String appKey) {
        SDKOptions options = new SDKOptions();
        options.appKey = appKey;
        return options;
    }
}
