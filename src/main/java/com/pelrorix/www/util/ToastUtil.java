package com.pelrorix.www.util;

import android.widget.Toast;

import com.pelrorix.www.base.BaseApplication;

public class ToastUtil {

    /** Shows a short toast; an empty message shows nothing. */
    public static void toast(String msg) {
        if (StringHelper.isEmpty(msg) || BaseApplication.getInstance() == null) {
            return;
        }
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
