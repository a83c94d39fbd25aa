/*
 * Reads the IM app key from the manifest meta-data. It returns null instead of throwing when the
 * package, the meta-data or the key is missing.
 */
package com.pelrorix.www.im.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 云信相关数据读取
 */
public class DataUtils {
    private static final String KEY_APP_KEY = "com.netease.nim.appKey";

    /**
     * 读取 AndroidManifest 中配置的云信 appKey，未配置时返回 null
     */
    public static String readAppKey(Context context) {
        try {
            // Without GET_META_DATA, metaData would stay null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(KEY_APP_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
