package com.pelrorix.www.util;

import android.content.Context;

/**
 * Static key-value calls kept on MMKVHelper, so both names read and write the same store.
 */
public class SPUtils {
    private static SPUtils instance;

    public static SPUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    public static void save(String key, String value) {
        MMKVHelper.getInstance().commitString(key, value);
    }

    public static Object get(String key, String defaultValue) {
        return MMKVHelper.getInstance().getString(key, defaultValue);
    }
}
