// Stand-in for Xiaomi MiPush (vendor cloud): registration succeeds, nothing arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
