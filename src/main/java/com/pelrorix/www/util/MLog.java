package com.pelrorix.www.util;

import android.util.Log;

/**
 * Log calls in the i/d/e(tag, msg) form; all of them go through LogUtilss, which does the printing.
 */
public class MLog {

    public static void i(String msg) {
        LogUtilss.logi(MLog.class.getSimpleName(), msg);
    }

    public static void i(String tag, String msg) {
        LogUtilss.logi(tag, msg);
    }

    public static void d(String tag, String msg) {
        LogUtilss.logi(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        LogUtilss.logi(tag, msg + "\n" + Log.getStackTraceString(e));
    }
}
