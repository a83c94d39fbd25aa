// Stand-in for Huawei HMS push token service: registration succeeds with a token made from the
// app id and package; no push message ever arrives.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) {
        return scope + ":" + appId + ":" + context.getPackageName();
    }
}
