package com.pelrorix.www.util;

import android.os.Build;

public class SystemUtil {
    /** Phone maker, e.g. "HUAWEI". */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** Phone model, e.g. "ELE-AL00". */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
