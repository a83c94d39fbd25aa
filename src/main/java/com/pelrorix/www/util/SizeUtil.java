package com.pelrorix.www.util;

import android.content.Context;
import android.util.TypedValue;

public class SizeUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A size given in the TypedValue unit, in pixels. */
    public static int applyDimension(Context context, int unit, float value) {
        return (int) TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    /** Screen height in pixels. */
    public static int getAndroidHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
