// Stand-in for NetEase quick login's UI helper (com.netease.nis.quicklogin, not served): the custom
// view click listener type.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.view.View;

public final class LoginUiHelper {
    private LoginUiHelper() {
    }

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
