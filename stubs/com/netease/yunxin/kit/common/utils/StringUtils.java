package com.netease.yunxin.kit.common.utils;

/* Stand-in for the NetEase Yunxin IM kit (built on the NIM SDK, which cannot be had here; see com.netease.nimlib.sdk.NimRelay). */
public final class StringUtils {
    private StringUtils() {}

    public static boolean isEmpty(String s) { return s == null || s.isEmpty(); }
}
