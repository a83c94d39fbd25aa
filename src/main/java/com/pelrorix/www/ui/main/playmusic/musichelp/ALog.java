/*
 * Passes debug messages to Log.d only when the static DEBUG flag, false by default, is set.
 */
package com.pelrorix.www.ui.main.playmusic.musichelp;

import android.util.Log;

public class ALog {
    public static boolean DEBUG;

    /**
     * 发送一条调试日志
     */
    public static void d(String tag, String message) {
        if (DEBUG) {
            Log.d(tag, message);
        }
    }
}
