/*
 * Reports the activity's display size in pixels, taken from its resource display metrics.
 */
package com.pelrorix.www.library.dialog.manager;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, for sizing dialogs.
 */
public class ScreenUtil {
    public static int getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    /**
     * These resource metrics may exclude system bars, so the height can be smaller than the
     * physical screen.
     */
    private static DisplayMetrics metrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
