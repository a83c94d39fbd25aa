package com.netease.yunxin.kit.alog;

import android.util.Log;

/* Stand-in for the NetEase Yunxin IM kit (built on the NIM SDK, which cannot be had here; see com.netease.nimlib.sdk.NimRelay). */
public final class ALog {
    private ALog() {}

    public static void d(String module, String tag, String msg) { Log.d(tag, "[" + module + "] " + msg); }

    public static void i(String tag, String msg) { Log.i(tag, msg); }

    public static void e(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
}
