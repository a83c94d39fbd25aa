package com.pelrorix.www.library.magicindicator.buildins;

/**
 * Blends two ARGB colours channel by channel: fraction 0 gives startValue, 1 gives endValue.
 */
public class ArgbEvaluatorHolder {
    public static int eval(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int s = (startValue >> shift) & 0xff, e = (endValue >> shift) & 0xff;
            result |= ((s + (int) (fraction * (e - s))) & 0xff) << shift;
        }
        return result;
    }
}
