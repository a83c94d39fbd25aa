package com.pelrorix.www.util;

import android.os.SystemClock;

/**
 * Repeated taps on the same view id within the interval count as one: the later ones report true.
 */
public class ClickThrottle {
    private static int lastId = -1;
    private static long lastTime;

    public static boolean isFastClick(int id) {
        return isFast(id, 500);
    }

    public static boolean isRapidClick(int id) {
        return isFast(id, 500);
    }

    /** For taps that start a payment or an order: a longer interval. */
    public static boolean isFast(int id) {
        return isFast(id, 1000);
    }

    private static synchronized boolean isFast(int id, long interval) {
        long now = SystemClock.elapsedRealtime();
        if (id == lastId && now - lastTime < interval) {
            return true;
        }
        lastId = id;
        lastTime = now;
        return false;
    }
}
