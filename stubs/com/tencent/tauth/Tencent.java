// Stand-in for the QQ open SDK (com.tencent.tauth, not served): no QQ app answers through an activity
// result here (the QqLoginUtil stand-in answers itself), so no result is ever found in an intent.
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
